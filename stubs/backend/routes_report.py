# Stand-in for the app's backend server (app.backend.example), which this machine can't reach.
# Handlers for adventure reports (filing a plan, vehicles, personnel, organisation), their drafts,
# the members' agreements and the verifiers' checks. A report is one record keyed by `code`.
# Report status, as the app's my-reports rows read it (MineReportingAdapter, MineExplorationReportListFragment):
# 1 draft (delete, edit; also the draft sheet), 2 to be submitted (a filed report edited again: confirm = submitApply,
# delete, edit), 3 under review (withdraw the application = cancelApply), 4 returned by review (withdraw, edit),
# 5 approved (the QR code, cancel the report = myAdventureCancel, change = edit), 6 failed verification (as 5),
# 7 verified, under way (the QR code, end = endAdventure), 8 ended, 9 application withdrawn (delete, edit),
# 10 report cancelled. The stand-in has no review console: a verifier's checks stand for the review while the report
# is 3/4 (a rejection returns it: 4; all passed approves it: 5) and are the departure verification while 5/6 (a
# rejection: 6; all passed: 7). Check status: 0 pending, 1 passed, 2 rejected.
import datetime
import json

from core import ApiError, Page, fmt_time, now, pick, route
from routes import AUTH_PAGE, _user

STATUS_TEXT = {1: "草稿", 2: "待提交", 3: "审核中", 4: "已驳回", 5: "已通过", 6: "核验未通过", 7: "进行中", 8: "已结束", 9: "已撤回",
               10: "已取消"}
CHECK_TEXT = {0: "待核验", 1: "核验通过", 2: "核验驳回"}
TAB_STATUSES = {1: (3,), 2: (5, 7), 3: (4, 6), 4: (8, 9, 10)}  # myAdventure type -> statuses (0 = all)
EDITABLE = (1, 2, 4, 5, 6, 9)  # the form reopens; an edit of a filed report leaves it to be submitted again (2)
VERIFIABLE = (3, 4, 5, 6)
# myCheck status (the verifier's page) -> statuses: 1 待核验 (submitted, awaiting the checks), 2 已核验 (the checks'
# verdict: returned or approved), 3 链上核验 (checked on site at departure: failed, under way, ended); type is the chip (cate)
CHECK_PAGES = {1: (3,), 2: (4, 5), 3: (6, 7, 8)}
PLAN_FIELDS = ("cate", "institution", "city_id", "area_id", "title", "link_name", "link_phone", "purpose", "safety_measures",
               "safety_img", "start_name", "end_name", "regions", "mileage", "start_date", "end_date", "scheduling")
CAR_FIELDS = ("car_brand", "plate_number", "car_type", "drive", "tire", "tire_number", "is_radi", "modify_remark", "modify_url")
# the plan's institution type code, as ReportingPlanFragment sends it; myApplyDetail answers its name, which
# PlanVerificationActivity (a code, or a name as given) and ViewOnlyPlanFragment (as given) both show
INSTITUTION_NAME = {1: "社会组织", 2: "事业单位", 3: "企业", 4: "非正式团队", 5: "车队", 6: "户外俱乐部"}
ROLE_NAME = {1: "领队", 2: "安全员", 3: "急救员", 4: "驾驶员", 5: "成员"}  # as the personnel form names them


def _common(rep):  # ReportingCommonBean
    return {"code": rep["code"], "status_str": rep["status"], "executionTime": now()}


def _report(req, own=False):
    rep = req.store.get("reports", "报备", code=req.s("code").strip())
    if own and rep["uid"] != req.uid:
        raise ApiError("只能操作自己的报备")
    return rep


def _editable(req):
    rep = _report(req, own=True)
    if rep["status"] not in EDITABLE:
        raise ApiError("当前状态不可修改")
    if rep["status"] != 1:
        rep["status"] = 2
    rep["edit_time"] = now()
    return rep


def _area_names(st, rep):
    plan = rep.get("plan", {})
    route_ = next((r for r in st.cfg("adventure_routes") or [] if str(r["id"]) == str(plan.get("area_id"))), {})
    return route_.get("area", ""), route_.get("name", "")


def _person(rep, pid):
    p = next((x for x in rep.get("persons", []) if x["id"] == pid), None)
    if p is None:
        raise ApiError("人员不存在")
    return p


def _log(req, rep, type_, pid, title, status, comment, imgs):
    rep.setdefault("logs", []).append({"id": len(rep.get("logs", [])) + 1, "type": type_, "pid": pid, "title": title,
                                       "status": status, "comment": comment or "", "imgs": _photos(imgs),
                                       "uid": req.uid, "time": now()})


def _photos(imgs):  # a check's photos: a comma list, or a JSON array (the material check sends one)
    imgs = (imgs or "").strip()
    return [i for i in (json.loads(imgs) if imgs.startswith("[") else imgs.split(",")) if i]


def _after_check(rep, status):
    if status == 2 and rep["status"] in (3, 5):
        rep["status"] += 1  # a rejection returns the report under review (4) or fails its verification (6)


def _person_complete(p):
    return bool(p.get("card_id")) and len(p.get("agreements", {})) >= 3 and p.get("auth_status") == 1


# ---------------------------------------------------------------- options

@route("api/v4/getAdventureType")
def adventure_type(req):
    types = req.store.cfg("adventure_types") or []
    if req.has("id"):
        return next((t for t in types if t["id"] == req.i("id")), None) or _missing("报备类型")
    return types


def _missing(what):
    raise ApiError(f"{what}不存在")


@route("api/v4/getAdventureCity")
def adventure_city(req):
    return req.store.cfg("adventure_cities") or []


@route("api/v4/getAdventureRoute")
def adventure_route(req):
    return [r for r in req.store.cfg("adventure_routes") or [] if not req.i("county_id") or r["county"] == req.i("county_id")]


@route("api/v4/guidance")
def guidance(req):
    return next((g for g in req.store.cfg("guidance") or [] if g["type"] == req.i("cate")), None) or _missing("指导意见")


@route("api/v4/certificate")
def certificate(req):
    return req.store.cfg("certificate")


@route("api/v4/agreement2")
def org_agreement(req):
    return _org_agreement(req)


def _org_agreement(req):
    """The organisation's commitment letter: its content is the address of the letter's page on this server."""
    a = req.store.cfg("org_agreement") or {}
    return dict(a, content="http://%s/page/agreement2.html" % req.headers.get("Host", "127.0.0.1"))


@route("page/agreement2.html")
def org_agreement_page(req):  # the letter as the H5 page that the app copies as a link and previews
    return Page('<!DOCTYPE html><html><head><meta charset="utf-8"><title>安全承诺书</title></head><body><h3>安全承诺书</h3>%s</body></html>'
                % (req.store.cfg("org_agreement") or {}).get("content", ""))


# ---------------------------------------------------------------- plan

@route("api/v4/adventureSave1", login=True)
def save_plan(req):
    st = req.store
    req.need("title")
    if req.s("start_date") and req.s("end_date") and req.s("end_date") < req.s("start_date"):
        raise ApiError("结束日期不能早于开始日期")
    plan = {k: req.s(k) for k in PLAN_FIELDS}
    if req.s("code").strip():
        rep = _editable(req)
        rep["plan"].update(plan)
        rep["plan_check"] = 0
    else:
        rid = st.next_id("reports")
        rep = st.add("reports", {"id": rid, "code": f"TX{datetime.date.today():%Y%m%d}{rid:04d}", "uid": req.uid, "status": 1,
                                 "cate": req.i("cate"), "create_time": now(), "plan": plan, "plan_check": 0,
                                 "cars": [], "persons": [], "org": None, "material_check": 0, "logs": []})
    rep["cate"] = req.i("cate")
    return _common(rep), "保存成功"


@route("api/v4/adventureSave1One")
def get_plan(req):
    rep = _report(req)
    d = {k: rep["plan"].get(k, "") for k in PLAN_FIELDS}
    for k in ("cate", "institution", "city_id", "area_id"):
        d[k] = int(d[k] or 0)
    d.update(id=rep["id"], uid=rep["uid"], code=rep["code"], status=rep["status"], plan_examine_status=rep["plan_check"],
             plan_check=rep["plan_check"], check_status_str=CHECK_TEXT[rep["plan_check"]], check_comment=rep.get("plan_comment", ""),
             examine_status=str(rep["plan_check"]), examine_comment=rep.get("plan_comment", ""))
    return d


# ---------------------------------------------------------------- vehicles

def _car_view(rep, c):
    d = pick(c, "id", "car_brand", "plate_number", "car_type", "modify_remark", "modify_url", "check_comment")
    for k in ("drive", "tire", "tire_number", "is_radi"):
        d[k] = int(c.get(k) or 0)
    d.update(aid=rep["id"], code=rep["code"], uid=rep["uid"], create_time=fmt_time(c["create_time"]),
             update_time=fmt_time(c.get("update_time", c["create_time"])), delete_time="", examine_status=c.get("check_status", 0),
             examine_comment=c.get("check_comment", ""), check_status=c.get("check_status", 0), check_name=c.get("check_name", ""),
             check_status_str=CHECK_TEXT[c.get("check_status", 0)])
    return d


@route("api/v4/adventureSave2", login=True)
def save_car(req):
    rep = _editable(req)
    req.need("plate_number")
    fields = {k: req.s(k) for k in CAR_FIELDS}
    if req.i("id"):
        car = next((c for c in rep["cars"] if c["id"] == req.i("id")), None) or _missing("车辆")
        car.update(fields, update_time=now(), check_status=0)
    else:
        if any(c["plate_number"] == fields["plate_number"] for c in rep["cars"]):
            raise ApiError("该车牌已添加")
        nid = max([c["id"] for r in req.store.all("reports") for c in r["cars"]] + [0]) + 1
        rep["cars"].append(dict(fields, id=nid, create_time=now(), check_status=0))
    return _common(rep), "保存成功"


@route("api/v4/carList2")
def car_list(req):
    rep = _report(req)
    return {"list": [_car_view(rep, c) for c in rep["cars"]], "count": len(rep["cars"])}


@route("api/v4/adventureSave2One")
def get_car(req):
    rep = _report(req)
    car = next((c for c in rep["cars"] if c["id"] == req.i("id")), None) or _missing("车辆")
    return _car_view(rep, car)


@route("api/v4/carDel2", login=True)
def del_car(req):
    for rep in req.store.all("reports"):
        if rep["uid"] == req.uid and any(c["id"] == req.i("id") for c in rep["cars"]):
            if rep["status"] not in EDITABLE:
                raise ApiError("当前状态不可修改")
            rep["cars"] = [c for c in rep["cars"] if c["id"] != req.i("id")]
            return None, "已删除"
    raise ApiError("车辆不存在")


# ---------------------------------------------------------------- personnel

def _person_item(rep, p):  # ReportingPersonnelItemBean
    complete = _person_complete(p)
    return {"id": p["id"], "code": rep["code"], "phone": p["phone"], "role": p["role"], "real_name": p["real_name"],
            "update_time": fmt_time(p.get("update_time", p["create_time"])), "auth_status": p.get("auth_status", 0),
            "status": 1 if complete else 0, "create_time": fmt_time(p["create_time"]), "is_entire": int(complete),
            "is_info": int(bool(p.get("card_id"))), "is_agreement": int(len(p.get("agreements", {})) >= 3),
            "is_auth": p.get("auth_status", 0), "check_status": p.get("check_status", 0), "examine_status": p.get("check_status", 0),
            "check_comment": p.get("check_comment", ""), "check_status_str": CHECK_TEXT[p.get("check_status", 0)]}


@route("api/v4/adventureSave3", login=True)
def save_person(req):
    rep = _editable(req)
    req.need("real_name", "phone")
    phone = req.s("phone").strip()
    if req.i("id"):
        p = _person(rep, req.i("id"))
        p.update(role=req.i("role"), real_name=req.s("real_name"), phone=phone, cate=req.i("cate"), update_time=now())
    else:
        if any(x["phone"] == phone for x in rep["persons"]):
            raise ApiError("该成员已添加")
        nid = max([x["id"] for r in req.store.all("reports") for x in r["persons"]] + [0]) + 1
        rep["persons"].append({"id": nid, "cate": req.i("cate"), "role": req.i("role"), "real_name": req.s("real_name"),
                               "phone": phone, "create_time": now(), "agreements": {}, "auth_status": 0, "check_status": 0})
    return _common(rep), "保存成功"


@route("api/v4/personList3")
def person_list(req):
    rep = _report(req)
    if req.i("id"):  # an id asks for one member (getReportingPersonnel), none for the list
        return _person_item(rep, _person(rep, req.i("id")))
    people = [p for p in rep["persons"] if not req.i("cate") or p.get("cate", req.i("cate")) == req.i("cate")]
    done = all(_person_complete(p) for p in people) and bool(people)
    # The list masks the phone as personInfo does (the row's eye asks scopeNamePhone for the plain number)
    items = [dict(_person_item(rep, p), phone=p["phone"][:3] + "****" + p["phone"][-4:]) for p in people]
    return {"list": items, "count": len(people), "status_str": rep["status"], "is_complete": int(done)}


@route("api/v4/personDel3", login=True)
def del_person(req):
    for rep in req.store.all("reports"):
        if rep["uid"] == req.uid and any(p["id"] == req.i("id") for p in rep["persons"]):
            if rep["status"] not in EDITABLE:
                raise ApiError("当前状态不可修改")
            rep["persons"] = [p for p in rep["persons"] if p["id"] != req.i("id")]
            return None, "已删除"
    raise ApiError("人员不存在")


def _report_head(st, rep):
    area, route_name = _area_names(st, rep)
    plan = rep["plan"]
    return {"title": plan.get("title", ""), "link_name": plan.get("link_name", ""), "code": rep["code"],
            "start_date": plan.get("start_date", ""), "end_date": plan.get("end_date", ""),
            "create_time": fmt_time(rep["create_time"]), "route_name": route_name, "area": area}


def _person_fields(p):
    d = pick(p, "real_name", "phone", "card_id", "patient_history", "certificate", "contact_name", "contact_number")
    d.update(role=p["role"], is_insure=int(p.get("is_insure") or 0), role_name=ROLE_NAME.get(p["role"], "成员"),
             examine_status=p.get("check_status", 0), examine_status_str=CHECK_TEXT[p.get("check_status", 0)],
             examine_comment=p.get("check_comment", ""))
    return d


@route("api/v4/personInfo")
def person_info(req):
    st, rep = req.store, _report(req)
    p = _person(rep, req.i("id"))
    d = dict(_report_head(st, rep), **_person_fields(p))
    d["phone"] = p["phone"][:3] + "****" + p["phone"][-4:]  # the plain number comes from scopeNamePhone
    ags = p.get("agreements", {})
    d.update(is_supplies=int("1" in ags), is_safety=int("2" in ags), is_inspection=int("3" in ags),
             is_supplies_time=fmt_time(ags.get("1")), is_safety_time=fmt_time(ags.get("2")), is_inspection_time=fmt_time(ags.get("3")),
             auth_status=p.get("auth_status", 0), check_status=p.get("check_status", 0), auth_time=fmt_time(p.get("auth_time")),
             check_status_str=CHECK_TEXT[p.get("check_status", 0)], check_comment=p.get("check_comment", ""),
             agreement=[{"type": str(a["type"]), "title": a["title"], "content": a["content"],
                         "status": int(str(a["type"]) in ags), "time": fmt_time(ags.get(str(a["type"])))}
                        for a in st.cfg("person_agreements") or []])
    return d


@route("api/v4/supplementPersonOne")
def get_supplement(req):
    rep = _report(req)
    return dict(_report_head(req.store, rep), **_person_fields(_person(rep, req.i("id"))))


@route("api/v4/supplementPerson", login=True)
def save_supplement(req):
    rep = _report(req)
    p = _person(rep, req.i("id"))
    if p["phone"] != req.user["phone"] and rep["uid"] != req.uid:
        raise ApiError("只能补充自己的信息")
    card = req.s("card_id").strip().upper()
    if len(card) != 18 or not card[:17].isdigit():
        raise ApiError("身份证号格式不正确")
    p.update(card_id=card, is_insure=req.s("is_insure"), patient_history=req.s("patient_history"),
             certificate=req.s("certificate"), contact_name=req.s("contact_name"), contact_number=req.s("contact_number"),
             update_time=now())
    return _common(rep), "保存成功"


@route("api/v4/threeAgreement")
def three_agreement(req):
    rep = _report(req)
    p = _person(rep, req.i("id"))
    ags = p.get("agreements", {})
    return [{"id": a["id"], "title": a["title"], "status": int(str(a["type"]) in ags), "time": fmt_time(ags.get(str(a["type"]))),
             "pid": str(p["id"]), "code": rep["code"], "type": str(a["type"]), "content": a["content"]}
            for a in req.store.cfg("person_agreements") or []]


@route("api/v4/fileConfirm", login=True)
def file_confirm(req):
    rep = _report(req)
    p = _person(rep, req.i("id"))
    if p["phone"] != req.user["phone"]:
        raise ApiError("只能确认自己的协议")
    if req.s("type") not in {str(a["type"]) for a in req.store.cfg("person_agreements") or []}:
        raise ApiError("协议不存在")
    p.setdefault("agreements", {})[req.s("type")] = now()
    if req.user.get("auth_real"):
        p.update(auth_status=1, auth_time=req.user.get("auth_real_time") or now())
    return None, "已确认"


@route("page/auth/index_adventure.html")
def member_auth_page(req):
    # The real-name page that ReportingAuthenticationActivity opens for a report's member (pid = his id in the report):
    # a form; its submit grants real-name to the member (and to the user with his phone) and leads back here, which says so.
    st = req.store
    p = next((x for r in st.all("reports") for x in r["persons"] if x["id"] == req.i("pid")), None) or _missing("人员")
    error = ""
    if req.has("real_name"):
        name, card = req.s("real_name").strip(), req.s("card_id").strip().upper()
        if name != p["real_name"]:
            error = "姓名与报备人员信息不一致"
        elif len(card) != 18 or not card[:17].isdigit():
            error = "请填写正确的身份证号"
        else:
            p.update(auth_status=1, auth_time=now())
            u = st.find("users", phone=p["phone"])
            if u:
                u.update(auth_real=1, auth_real_time=now(), real_name=name, card_id_new=card[:4] + "*" * 10 + card[-4:])
            return Page(location=f"index_adventure.html?pid={p['id']}&Sign={now()}")
    if p.get("auth_status") == 1:
        return Page(AUTH_PAGE % f"<p>{p['real_name']}，您已完成实名认证</p><button onclick=\"android.viewClose()\">完成</button>")
    return Page(AUTH_PAGE % ((f'<p style="color:red">{error}</p>' if error else "") + MEMBER_AUTH_FORM % p["id"]))


MEMBER_AUTH_FORM = """<form method="post" action="index_adventure.html"><input type="hidden" name="pid" value="%s">
<p>真实姓名 <input name="real_name"></p><p>身份证号 <input name="card_id"></p><button type="submit">提交认证</button></form>"""


@route("api/v4/remindUser", login=True)
def remind_users(req):
    st, rep = req.store, _report(req, own=True)
    n = 0
    for p in rep["persons"]:
        u = st.find("users", phone=p["phone"])
        if u and not _person_complete(p):
            st.add("messages", {"uid": u["uid"], "from_uid": req.uid, "cate": 1, "send_time": now(), "see_time": 0,
                                "content": f"请完善报备「{rep['plan'].get('title', '')}」中的个人信息并确认协议",
                                "link_cate": 0, "link_img": "", "link_text": "", "link_url": ""})
            n += 1
    return {"count": n}, f"已提醒{n}人"


# ---------------------------------------------------------------- organisation

@route("api/v4/adventureSaveInst3", login=True)
def save_org(req):
    if not req.s("code").strip():  # a new organisation goes on the filer's report in progress (his latest editable one)
        mine = [r for r in req.store.all("reports") if r["uid"] == req.uid and r["status"] in EDITABLE]
        req.form["code"] = max(mine, key=lambda r: r.get("edit_time", r["create_time"]))["code"] if mine else ""
    rep = _editable(req)
    req.need("institution")
    if req.s("credit_code").strip() and len(req.s("credit_code").strip()) != 18:
        raise ApiError("统一社会信用代码格式不正确")
    rep["org"] = {"institution_name": req.s("institution"), "credit_code": req.s("credit_code").strip(), "address": req.s("address"),
                  "business": req.s("business"), "declaration": req.s("declaration"), "institution_img": req.s("institution_img"),
                  "pledge_id": req.i("pledge_id"), "cate": req.i("cate"), "check_status": 0}
    return _common(rep), "保存成功"


@route("api/v4/adventureSaveInst3One")
def get_org(req):
    rep = _report(req)
    o = rep.get("org") or {}
    pledge = _org_agreement(req)
    return {"id": rep["id"], "uid": rep["uid"], "code": rep["code"], "institution_name": o.get("institution_name", ""),
            "credit_code": o.get("credit_code", ""), "address": o.get("address", ""), "business": o.get("business", ""),
            "declaration": o.get("declaration", ""), "institution_img": o.get("institution_img", ""),
            "inst_examine_status": o.get("check_status", 0), "examine_status": str(o.get("check_status", 0)),
            "examine_comment": o.get("check_comment", ""), "pledge_content": pledge.get("content", ""),
            "pledge_id": o.get("pledge_id") or pledge.get("id", 0)}


@route("api/v4/changeInstitution", login=True)
def change_institution(req):
    rep = _editable(req)
    rep["org"] = None  # the new type itself comes with the plan's next save
    return None, "已切换"


# ---------------------------------------------------------------- lifecycle

def _mine_bean(st, req, rep):  # MineReportingBean
    d = _report_head(st, rep)
    me = next((p for p in rep["persons"] if req.user and p["phone"] == req.user["phone"]), None)
    # is_submit marks the reporter's own rows: the app offers the reporter's actions (delete, edit, withdraw...) on them only.
    d.update(link_name=rep["plan"].get("link_name", ""), status=rep["status"], is_submit=int(rep["uid"] == req.uid),
             car_count=len(rep["cars"]),
             yes_count=sum(1 for p in rep["persons"] if _person_complete(p)),
             no_count=sum(1 for p in rep["persons"] if p.get("check_status") == 2), count=len(rep["persons"]), cate=rep["cate"],
             personInfo=None if me is None else {"id": me["id"], "real_name": me["real_name"], "role": me["role"],
                                                 "status": int(_person_complete(me)), "check_status": me.get("check_status", 0),
                                                 "examine_status": me.get("check_status", 0),
                                                 "role_name": ROLE_NAME.get(me["role"], "成员")})
    return d


@route("api/v4/myAdventure", login=True)
def my_adventure(req):
    st = req.store
    statuses = TAB_STATUSES.get(req.i("type"), tuple(range(1, 11)))
    mine = [r for r in st.all("reports") if r["status"] in statuses
            and (r["uid"] == req.uid or any(p["phone"] == req.user["phone"] for p in r["persons"]))]
    return [_mine_bean(st, req, r) for r in sorted(mine, key=lambda r: -r["create_time"])]


@route("api/v4/submitApply", login=True)
def submit_apply(req):
    rep = _editable(req)
    if not rep["persons"]:
        raise ApiError("请添加报备人员")
    if rep.get("plan", {}).get("institution") == "1" and not rep.get("org"):
        raise ApiError("请填写机构信息")
    rep.update(status=3, submit_time=now())
    return _common(rep), "已提交审核"


def _transition(req, allowed, to, msg):
    rep = _report(req, own=True)
    if rep["status"] not in allowed:
        raise ApiError("当前状态不可操作")
    rep["status"] = to
    return _common(rep), msg


@route("api/v4/myAdventureCancel", login=True)
def cancel_report(req):
    return _transition(req, (5, 6), 10, "已取消")


@route("api/v4/cancelApply", login=True)
def cancel_apply(req):
    return _transition(req, (3, 4), 9, "已撤回")


@route("api/v4/endAdventure", login=True)
def end_adventure(req):
    return _transition(req, (7,), 8, "探险已结束")


@route("api/v4/myAdventureStatusDel", login=True)
def delete_report(req):
    rep = _report(req, own=True)
    if rep["status"] not in (1, 2, 9):
        raise ApiError("当前状态不可删除")
    req.store.remove("reports", lambda r: r is rep)
    return _common(rep), "已删除"


@route("api/v4/draftList", login=True)
def draft_list(req):
    types = {t["id"]: t["name"] for t in req.store.cfg("adventure_types") or []}
    drafts = sorted([r for r in req.store.all("reports") if r["uid"] == req.uid and r["status"] == 1], key=lambda r: -r["create_time"])
    return {"count": len(drafts), "list": [{"id": r["id"], "code": r["code"], "title": r["plan"].get("title", ""),
                                            "create_time": fmt_time(r["create_time"]), "cate": r["cate"],
                                            "cate_name": types.get(r["cate"], "")} for r in drafts]}


@route("api/v4/draftDel", login=True)
def draft_del(req):
    if not req.store.remove("reports", lambda r: r["id"] == req.i("id") and r["uid"] == req.uid and r["status"] == 1):
        raise ApiError("草稿不存在")
    return None, "已删除"


# ---------------------------------------------------------------- verification

def _verifiable(req, statuses=VERIFIABLE):
    rep = _report(req)
    if not req.user.get("is_check"):
        raise ApiError("您没有核验权限")
    if rep["status"] not in statuses:
        raise ApiError("该报备不在核验中")
    return rep


@route("api/v4/myCheck", login=True)
def my_check(req):
    st = req.store
    if not req.user.get("is_check"):
        raise ApiError("您没有核验权限")
    today = datetime.date.today()
    tomorrow = (today + datetime.timedelta(days=1)).isoformat()
    active = [r for r in st.all("reports") if r["status"] in VERIFIABLE and (not req.s("type") or r["cate"] == req.i("type"))]
    starts = lambda r: r["plan"].get("start_date", "")[:10]
    wanted = lambda r: r["status"] in CHECK_PAGES.get(req.i("status"), VERIFIABLE) and (not req.s("type") or r["cate"] == req.i("type"))
    types = {t["id"]: t["name"] for t in st.cfg("adventure_types") or []}
    out = []
    for r in sorted(filter(wanted, st.all("reports")), key=lambda r: -(r.get("submit_time") or r["create_time"])):  # newest first
        head = _report_head(st, r)
        out.append({"id": r["id"], "code": r["code"], "status": r["status"], "cate_name": types.get(r["cate"], ""), "area": head["area"],
                    "route_name": head["route_name"], "title": head["title"], "start_date": head["start_date"],
                    "end_date": head["end_date"], "time": head["create_time"], "status_str": STATUS_TEXT[r["status"]]})
    return {"status_num": {"todayCount": sum(1 for r in active if starts(r) <= today.isoformat()),
                           "tomorrowCount": sum(1 for r in active if starts(r) == tomorrow)}, "list": out}


def _count(items, key="check_status"):
    done = [x for x in items if x.get(key, 0) == 1]
    last = max([x.get("check_time", 0) for x in items] + [0])
    return {"count": len(items), "complete_num": len(done), "remain_num": len(items) - len(done),
            "check_status": 1 if items and len(done) == len(items) else 2 if any(x.get(key, 0) == 2 for x in items) else 0,
            "check_time": fmt_time(last)}


@route("api/v4/checkList", login=True)
def check_list(req):
    st, rep = req.store, _verifiable(req, VERIFIABLE + (7, 8))  # the list's pages open verified reports too
    head, org = _report_head(st, rep), rep.get("org")
    people = _count(rep["persons"])
    return {"code": rep["code"], "title": head["title"], "link_name": head["link_name"], "link_phone": rep["plan"].get("link_phone", ""),
            "plan": {"institution": int(rep["plan"].get("institution") or 0), "start_date": head["start_date"],
                     "end_date": head["end_date"], "area": head["area"], "route_name": head["route_name"],
                     "plan_check": rep["plan_check"], "plan_check_time": fmt_time(rep.get("plan_check_time"))},
            "car": _count(rep["cars"]),
            "institution": {"count": people["count"] + (1 if org else 0),
                            "complete_num": people["complete_num"] + (1 if org and org.get("check_status") == 1 else 0),
                            "remain_num": people["remain_num"] + (1 if org and org.get("check_status") != 1 else 0),
                            # a report of persons only: the part is the persons' check, as the app reads it
                            "institution_check": org.get("check_status", 0) if org else people["check_status"],
                            "institution_check_time": fmt_time(org.get("check_time")) if org else people["check_time"]},
            "people": people,
            "material": {"title": "物资核验", "material_check": rep["material_check"],
                         "material_check_time": fmt_time(rep.get("material_check_time"))}}


def _check_value(req):
    status = req.i("status")
    if status not in (1, 2):
        raise ApiError("核验结果无效")
    if status == 2 and not req.s("comment").strip():
        raise ApiError("驳回时请填写原因")
    return status


@route("api/v4/checkPlan", login=True)
def check_plan(req):
    rep, status = _verifiable(req), _check_value(req)
    rep.update(plan_check=status, plan_check_time=now(), plan_comment=req.s("comment"))
    _log(req, rep, 1, 0, "方案核验", status, req.s("comment"), req.s("imgs"))
    _after_check(rep, status)
    return _common(rep), "核验完成"


@route("api/v4/checkCar", login=True)
def check_car(req):
    rep, status = _verifiable(req), _check_value(req)
    car = next((c for c in rep["cars"] if c["id"] == req.i("id")), None) or _missing("车辆")
    car.update(check_status=status, check_time=now(), check_comment=req.s("comment"), check_name=req.user.get("nickname", ""))
    _log(req, rep, 2, car["id"], f"车辆核验 {car['plate_number']}", status, req.s("comment"), req.s("imgs"))
    _after_check(rep, status)
    return _common(rep), "核验完成"


@route("api/v4/checkOrg", login=True)
def check_org(req):
    rep, status = _verifiable(req), _check_value(req)
    if req.i("type") == 1:  # the organisation itself (the app's is_org 1), else one member (2)
        target, title = rep.get("org") or _missing("机构"), "机构核验"
    else:
        target = _person(rep, req.i("id"))
        title = f"人员核验 {target['real_name']}"
    target.update(check_status=status, check_time=now(), check_comment=req.s("comment"))
    _log(req, rep, 3, req.i("id"), title, status, req.s("comment"), req.s("imgs"))
    _after_check(rep, status)
    return _common(rep), "核验完成"


@route("api/v4/checkLogistics", login=True)
def check_logistics(req):
    rep, status = _verifiable(req), _check_value(req)
    rep.update(material_check=status, material_check_time=now(), material_comment=req.s("comment"))
    _log(req, rep, 4, 0, "物资核验", status, req.s("comment"), req.s("imgs"))
    _after_check(rep, status)
    return _common(rep), "核验完成"


@route("api/v4/checkAll", login=True)
def check_all(req):
    rep = _verifiable(req)
    org = rep.get("org")
    parts = [rep["plan_check"], rep["material_check"]] + [c.get("check_status", 0) for c in rep["cars"]] + \
            [p.get("check_status", 0) for p in rep["persons"]] + ([org.get("check_status", 0)] if org else [])
    if any(s != 1 for s in parts):
        raise ApiError("还有未通过的核验项")
    rep.update(status=5 if rep["status"] in (3, 4) else 7, pass_time=now())
    _log(req, rep, 0, 0, "全部核验通过", 1, "", "")
    return _common(rep), "核验通过"


@route("api/v4/checkLog", login=True)
def check_log(req):
    rep = _report(req)
    t, pid = req.i("type"), req.i("pid")
    logs = [l for l in rep.get("logs", []) if (not t or l["type"] == t) and (not pid or l["pid"] == pid)]
    return {"list": [{"id": l["id"], "code": rep["code"], "title": l["title"], "status_title": CHECK_TEXT[l["status"]],
                      "check_title": _user(req.store, l["uid"]).get("nickname", ""), "create_time": fmt_time(l["time"]),
                      "check": str(l["status"]), "comment": l["comment"], "imgs": l["imgs"]} for l in reversed(logs)],
            "code": rep["code"], "executionTime": now()}


@route("api/v4/checkCarList", login=True)
def check_car_list(req):
    rep = _verifiable(req)
    return {"list": [{"id": c["id"], "plate_number": c["plate_number"], "car_type": c["car_type"],
                      "check_status": c.get("check_status", 0), "check_time": fmt_time(c.get("check_time"))} for c in rep["cars"]],
            "code": rep["code"], "executionTime": now()}


@route("api/v4/checkOrgList", login=True)
def check_org_list(req):
    rep = _verifiable(req)
    items = [{"id": p["id"], "real_name": p["real_name"], "check_status": p.get("check_status", 0),
              "check_time": fmt_time(p.get("check_time")), "role": ROLE_NAME.get(p["role"], "成员"), "type": 2} for p in rep["persons"]]
    if rep.get("org"):
        o = rep["org"]
        items.insert(0, {"id": rep["id"], "real_name": o["institution_name"], "check_status": o.get("check_status", 0),
                         "check_time": fmt_time(o.get("check_time")), "role": "机构", "type": 1})
    return {"list": items, "code": rep["code"], "executionTime": now()}


@route("api/v4/checkQrcode", login=True)
def check_qrcode(req):
    st, rep = req.store, _report(req)
    if rep["status"] not in (5, 6, 7):
        raise ApiError("报备未通过审核")
    head = _report_head(st, rep)
    types = {t["id"]: t["name"] for t in st.cfg("adventure_types") or []}
    # The QR code holds the report code, which the verifier's scan sends back to checkQrcode. The
    # image goes out as a data URI, since the app hands the string to Glide as is.
    return {"data": {"code": rep["code"], "title": head["title"], "type_name": types.get(rep["cate"], ""),
                     "route_name": head["route_name"], "qrcodeBase64": "data:image/png;base64," + qr_png_base64(rep["code"]),
                     "expire_time": head["end_date"] + " 23:59:59", "hint": "请向核验人员出示此二维码"},
            "code": rep["code"], "executionTime": now()}


@route("api/v4/scopeNamePhone", login=True)
def scope_name_phone(req):
    rep = _report(req)
    if req.i("type") == 3:  # the plan's contact (pid 0): the verifier's 查看/拨打
        return {"real_name": rep["plan"].get("link_name", ""), "phone": rep["plan"].get("link_phone", "")}
    p = _person(rep, req.i("pid"))
    return pick(p, "phone", "real_name", "card_id", "contact_name", "contact_number")


@route("api/v4/getPersonDetail", login=True)
def person_detail(req):
    # One path serves two beans (organisation / person): the answer carries the fields of both.
    rep = _report(req)
    o = rep.get("org") or {}
    d = {"id": rep["id"], "code": rep["code"], "institution": int(rep["plan"].get("institution") or 0),
         "institution_name": o.get("institution_name", ""), "credit_code": o.get("credit_code", ""), "address": o.get("address", ""),
         "business": o.get("business", ""), "declaration": o.get("declaration", ""), "institution_img": o.get("institution_img", ""),
         "institution_str": "机构报备" if o else "个人报备", "institution_check": o.get("check_status", 0),
         "check_comment": o.get("check_comment", ""), "examine_comment": o.get("check_comment", "")}
    p = next((x for x in rep["persons"] if x["id"] == req.i("pid")), None)
    if p is not None and req.i("type") != 1:
        d.update(pick(p, "id", "real_name", "phone", "card_id", "patient_history", "certificate", "contact_name", "contact_number"),
                 role=ROLE_NAME.get(p["role"], "成员"), is_insure=int(p.get("is_insure") or 0))
    return d


@route("api/v4/myApplyDetail", login=True)
def apply_detail(req):
    st, rep, t = req.store, _report(req), req.i("type", 1)
    head = _report_head(st, rep)
    d = {"code": rep["code"], "title": head["title"], "area_name": head["area"], "route_name": head["route_name"],
         "status": rep["status"], "status_str": STATUS_TEXT[rep["status"]]}
    if t == 1:
        plan = rep["plan"]
        son = {k: plan.get(k, "") for k in PLAN_FIELDS if k not in ("cate", "city_id", "area_id")}
        son.update(institution=INSTITUTION_NAME.get(int(plan.get("institution") or 0), ""), area=head["area"],
                   route_name=head["route_name"], check_status=rep["plan_check"], check_status_str=CHECK_TEXT[rep["plan_check"]],
                   plan_check_comment=rep.get("plan_comment", ""))
    elif t == 2:
        son = [dict(pick(c, "id", "plate_number", "car_brand", "car_type"), code=rep["code"], drive=int(c.get("drive") or 0),
                    drive_str={1: "四驱", 2: "两驱"}.get(int(c.get("drive") or 0), ""), check_status=c.get("check_status", 0),
                    check_status_str=CHECK_TEXT[c.get("check_status", 0)]) for c in rep["cars"]]
    elif t == 3:
        son = [{"plainPhone": p["phone"], "isPhoneVisible": False, "plainRealName": p["real_name"], "id": p["id"],
                "real_name": p["real_name"], "role": ROLE_NAME.get(p["role"], "成员"), "auth_status": p.get("auth_status", 0),
                "status": int(_person_complete(p)), "phone": p["phone"][:3] + "****" + p["phone"][-4:],
                "check_status": p.get("check_status", 0), "update_time": fmt_time(p.get("update_time", p["create_time"])),
                "check_status_str": CHECK_TEXT[p.get("check_status", 0)], "is_info": int(bool(p.get("card_id"))),
                "is_agreement": int(len(p.get("agreements", {})) >= 3), "is_auth": p.get("auth_status", 0), "type": 2}
               for p in rep["persons"]]
        o = rep.get("org")
        if o:  # the organisation heads the tab (type 1), by the id that getPersonDetail and checkOrgList know it by
            son.insert(0, {"id": rep["id"], "real_name": o["institution_name"], "role": "机构", "type": 1,
                           "check_status": o.get("check_status", 0), "check_status_str": CHECK_TEXT[o.get("check_status", 0)]})
    else:
        son = {"id": rep["id"], "title": "物资核验", "content": next((m["content"] for m in st.cfg("report_materials") or []
                                                                  if m["type"] == rep["cate"]), ""),
               "check_status": rep["material_check"], "check_status_str": CHECK_TEXT[rep["material_check"]]}
    d["sonData"] = son
    return d


# ---------------------------------------------------------------- QR code (PNG, base64) for checkQrcode
# A plain QR encoder: byte mode, error correction level L, versions 1-3 (up to 53 bytes), mask 0.

QR_VERSIONS = {1: (19, 7), 2: (34, 10), 3: (55, 15)}  # data codewords, EC codewords (one block)


def _gf_mul(x, y):
    z = 0
    for i in reversed(range(8)):
        z = (z << 1) ^ ((z >> 7) * 0x11D)
        z ^= ((y >> i) & 1) * x
    return z


def _rs_remainder(data, degree):
    div, root = [0] * (degree - 1) + [1], 1
    for _ in range(degree):
        for j in range(degree):
            div[j] = _gf_mul(div[j], root) ^ (div[j + 1] if j + 1 < degree else 0)
        root = _gf_mul(root, 2)
    rem = [0] * degree
    for b in data:
        f = b ^ rem.pop(0)
        rem.append(0)
        rem = [r ^ _gf_mul(c, f) for r, c in zip(rem, div)]
    return rem


def qr_matrix(text):
    raw = text.encode("utf-8")
    ver = next((v for v, (n, _) in QR_VERSIONS.items() if len(raw) + 2 <= n), None)
    if ver is None:
        raise ApiError("二维码内容过长")
    ndata, necc = QR_VERSIONS[ver]
    bits = "0100" + format(len(raw), "08b") + "".join(format(b, "08b") for b in raw)
    bits += "0" * min(4, ndata * 8 - len(bits))
    bits += "0" * (-len(bits) % 8)
    data = [int(bits[i:i + 8], 2) for i in range(0, len(bits), 8)]
    data += [(0xEC, 0x11)[i % 2] for i in range(ndata - len(data))]
    data += _rs_remainder(data, necc)
    size = 17 + 4 * ver
    m = [[False] * size for _ in range(size)]
    fn = [[False] * size for _ in range(size)]

    def put(x, y, dark):
        m[y][x], fn[y][x] = dark, True

    for i in range(size):
        put(6, i, i % 2 == 0)
        put(i, 6, i % 2 == 0)
    for cx, cy in ((3, 3), (size - 4, 3), (3, size - 4)):
        for dy in range(-4, 5):
            for dx in range(-4, 5):
                if 0 <= cx + dx < size and 0 <= cy + dy < size:
                    put(cx + dx, cy + dy, max(abs(dx), abs(dy)) not in (2, 4))
    if ver > 1:
        for dy in range(-2, 3):
            for dx in range(-2, 3):
                put(size - 7 + dx, size - 7 + dy, max(abs(dx), abs(dy)) != 1)
    fmt = 1 << 3  # level L, mask 0
    rem = fmt
    for _ in range(10):
        rem = (rem << 1) ^ ((rem >> 9) * 0x537)
    f = (fmt << 10 | rem) ^ 0x5412
    bit = lambda i: (f >> i) & 1 == 1
    for i in range(6):
        put(8, i, bit(i))
    put(8, 7, bit(6)), put(8, 8, bit(7)), put(7, 8, bit(8))
    for i in range(9, 15):
        put(14 - i, 8, bit(i))
    for i in range(8):
        put(size - 1 - i, 8, bit(i))
    for i in range(8, 15):
        put(8, size - 15 + i, bit(i))
    put(8, size - 8, True)
    i, right = 0, size - 1
    while right >= 1:
        if right == 6:
            right = 5
        for vert in range(size):
            for j in range(2):
                x = right - j
                y = size - 1 - vert if (right + 1) & 2 == 0 else vert
                if not fn[y][x]:
                    dark = i < len(data) * 8 and (data[i >> 3] >> (7 - (i & 7))) & 1 == 1
                    m[y][x] = dark != ((x + y) % 2 == 0)
                    i += 1
        right -= 2
    return m


def qr_png_base64(text, scale=8, quiet=4):
    import base64
    import struct
    import zlib
    m = qr_matrix(text)
    n = (len(m) + 2 * quiet) * scale
    rows = []
    for y in range(n):
        my = y // scale - quiet
        line = bytes(0 if 0 <= my < len(m) and 0 <= x // scale - quiet < len(m) and m[my][x // scale - quiet] else 255
                     for x in range(n))
        rows.append(b"\x00" + line)
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xFFFFFFFF)
    png = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", n, n, 8, 0, 0, 0, 0)) + \
        chunk(b"IDAT", zlib.compress(b"".join(rows))) + chunk(b"IEND", b"")
    return base64.b64encode(png).decode()
