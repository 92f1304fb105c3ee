# Stand-in for the app's backend server (app.backend.example), which this machine can't reach.
# Handlers for login/session, the user's own pages (Mine: profile, sign-in, points, lucky draw),
# messages, SOS/rescue, rescuers and teams, and the home map. Each answer is built from the store
# and the request; field names follow the app's models (data/model, @SerializedName or property names).
import base64
import math
import random
import secrets

from core import ApiError, Page, fmt_time, now, page, pick, route

# ---------------------------------------------------------------- helpers

SMS_TTL = 300
SMS_MAX_TRIES = 5


def _distance_km(lat1, lng1, lat2, lng2):
    p1, p2 = math.radians(float(lat1 or 0)), math.radians(float(lat2 or 0))
    dp, dl = p2 - p1, math.radians(float(lng2 or 0) - float(lng1 or 0))
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 6371.0 * 2 * math.asin(math.sqrt(min(1.0, a)))


def _radius_km(zoom):
    return max(1.0, 40000.0 / (2 ** max(int(zoom or 0), 0)) * 2)


def _send_sms(store, purpose, phone):
    code = "%06d" % random.randint(0, 999999)
    store.sms[(purpose, phone)] = (code, now() + SMS_TTL)
    store.sms_tries.pop((purpose, phone), None)
    print(f"[backend] SMS code for {phone} ({purpose}): {code}", flush=True)
    return code


def _check_sms(store, purpose, phone, code):
    key = (purpose, phone)
    entry = store.sms.get(key)
    if not entry or entry[1] < now():
        raise ApiError("验证码已过期，请重新获取")
    if entry[0] != code.strip():
        tries = store.sms_tries[key] = store.sms_tries.get(key, 0) + 1
        if tries >= SMS_MAX_TRIES:  # too many wrong guesses void the code
            del store.sms[key]
        raise ApiError("验证码错误")
    del store.sms[key]


def _valid_phone(phone):
    return len(phone) == 11 and phone.isdigit() and phone.startswith("1")


def _user(store, uid):
    return store.find("users", uid=uid) or {}


def _days_since(ts):
    return max(0, (now() - int(ts or now())) // 86400)


def _add_integral(store, user, number, title):
    user["integral"] = int(user.get("integral") or 0) + number
    store.add("integral", {"uid": user["uid"], "title": title, "number": abs(number),
                           "pm": 1 if number >= 0 else 0, "add_time": now()})


# ---------------------------------------------------------------- views (record -> model JSON)

def v_user_info(store, u):  # MineUserInfoBean
    d = pick(u, "uid", "member_no", "nickname", "real_name", "phone", "avatar", "spread_uid", "mark",
             "gender", "team_id", "rescuer_tid", "contact_name", "contact_phone", "map_invisible",
             "is_check", "auth_real", "auth_leader", "is_hide_sex", "card_id_new")
    d["integral"] = str(u.get("integral") or 0)
    d["friendlyRegTime"] = f"已加入{_days_since(u.get('reg_time'))}天"
    d["auth_real_time"] = fmt_time(u.get("auth_real_time"))
    posts = [p for p in store.all("posts") if p["uid"] == u["uid"] and p.get("status", 1) == 1]
    badge = store.cfg("help_badge") or {}
    d["hwzqznt"] = {"have": 1 if len(posts) >= badge.get("min_posts", 1) else 0,
                    "icon": badge.get("icon", ""), "text": badge.get("text", "")}
    return d


def v_login(store, u, token, expire):  # LoginSessionBean
    d = pick(u, "uid", "member_cate", "member_no", "real_name", "nickname", "avatar", "phone",
             "invite_code", "auth_real", "auth_leader")
    d.update(moment_id=str(u["uid"]), login_token=token, login_expire=expire,
             ry_token="", rescuer=1 if _rescuer_status(store, u["uid"]) == 3 else 0)
    return d


def _rescuer_status(store, uid):
    r = store.find("rescuers", uid=uid)
    return int(r.get("audit_status", 0)) if r else 0


SOS_STATE = {0: "等待救援", 1: "救援中", 2: "救援完成", 3: "已取消"}


def v_sos(store, s, host="127.0.0.1"):  # MineRescueItemBean / HomeMapSosDetailBean
    u, r = _user(store, s["uid"]), _user(store, s.get("recever_uid"))
    d = pick(s, "id", "uid", "state", "people", "code", "mark", "lat", "lng", "address", "city_name",
             "create_time", "appraise_rate", "appraise_text", "health", "emergency", "body")
    mins = max(0, (now() - int(s["create_time"])) // 60)
    img = (store.cfg("sos_state_images") or {}).get(str(s["state"]), "")  # a path: a picture this server holds
    d.update(state_image=img if not img or "://" in img else "http://%s/%s" % (host, img),
             member_no=u.get("member_no", ""), nickname=u.get("nickname", ""), avatar=u.get("avatar", ""),
             phone=u.get("phone", ""), state_text=SOS_STATE.get(int(s["state"]), ""),
             time_text=f"{mins}分钟前" if mins < 60 else (f"{mins // 60}小时前" if mins < 1440 else fmt_time(s["create_time"], "%Y-%m-%d")),
             recever_name=r.get("real_name", ""), recever_nickname=r.get("nickname", ""),
             recever_avatar=r.get("avatar", ""), recever_phone=r.get("phone", ""),
             recever_member_no=r.get("member_no", ""),
             location={"lng": str(s["lng"]), "lat": str(s["lat"]), "address": s.get("address", "")})
    return d


def v_post(store, p):  # CommunityPostBean (read by CommunityPostPayloadParser)
    u = _user(store, p["uid"])
    d = pick(p, "id", "cate", "title", "cover", "cover_size", "visit_count", "share_count")
    d.update(reply_count=_reply_count(store, "comm", p["id"]), collect_count=len(p.get("collects", [])),
             user_nickname=u.get("nickname", ""), user_avatar=u.get("avatar", ""),
             user_member_no=u.get("member_no", ""))
    return d


def _reply_count(store, kind, cid):
    return sum(1 for r in store.all("replies") if r["kind"] == kind and r["content_id"] == cid)


def v_route_item(store, r):  # RoadBookRouteBean
    u = _user(store, r["uid"])
    d = pick(r, "title", "cate", "cover", "mileage", "start_time", "start_area", "level_icon")
    d.update(id=str(r["id"]), route_id=r["id"], cate_text=_route_cate(store, r["cate"]).get("text", ""),
             create_time=fmt_time(r["create_time"]), likes=len(r.get("likes", [])),
             collect=len(r.get("collects", [])), nickname=u.get("nickname", ""), avatar=u.get("avatar", ""))
    return d


def _route_cate(store, cate):
    for m in (store.cfg("route_settings") or {}).get("motion_types", []):
        if str(m.get("value")) == str(cate):
            return m
    return {}


def v_note(store, r, n, lat=None, lng=None):  # RoadBookRouteNoteBean
    u = _user(store, r["uid"])
    d = pick(n, "summary", "cover", "video", "audio", "lat", "lng", "altitude", "mark_time", "sort", "cate")
    d.update(id=str(n["id"]), markerId=n["id"], note_id=n["id"], point_id=n.get("point_id", 0),
             uid=str(r["uid"]), like=0, collect=0, liked=0, collected=0, route_id=str(r["id"]),
             create_time=fmt_time(n.get("create_time", r["create_time"])),
             update_time=fmt_time(n.get("update_time", r["create_time"])),
             nickname=u.get("nickname", ""), avatar=u.get("avatar", ""),
             city_name=r.get("start_area", ""), note=n.get("summary", ""),
             distance=round(_distance_km(lat, lng, n["lat"], n["lng"]) * 1000, 1) if lat else 0.0)
    return d


# ---------------------------------------------------------------- login / session / app token

@route("content_center/v1/auth/token")
def app_token(req):
    req.need("appid", "time", "code")
    token, expire = secrets.token_hex(16), now() + 7200
    req.store.app_tokens[token] = expire
    return {"token": token, "expire": expire}


@route("api/v3/verify_code")
def verify_code(req):
    key = secrets.token_hex(8)
    req.store.sms[("key", key)] = (key, now() + SMS_TTL)
    return {"key": key, "expire_time": fmt_time(now() + SMS_TTL)}


@route("member_center/v1/user/user_login_sms_send")
def sms_send(req):
    phone = req.s("phone").strip()
    if not _valid_phone(phone):
        raise ApiError("手机号格式不正确")
    _send_sms(req.store, "login", phone)
    return {"phone": phone, "expire": SMS_TTL}


@route("member_center/v2/user/user_login_sms_login")
def sms_login(req):
    phone, st = req.s("phone").strip(), req.store
    req.need("phone", "code")
    _check_sms(st, "login", phone, req.s("code"))
    u = st.find("users", phone=phone)
    if u is None:
        uid = st.next_id("users", "uid")
        inviter = st.find("users", invite_code=req.s("invite_code").strip()) if req.s("invite_code").strip() else None
        u = st.add("users", {"uid": uid, "phone": phone, "nickname": f"用户{phone[-4:]}", "avatar": "",
                             "member_no": f"ZT{100000 + uid}", "member_cate": 0, "real_name": "", "mark": "",
                             "gender": 0, "contact_name": "", "contact_phone": "", "map_invisible": 0,
                             "integral": 0, "auth_real": 0, "auth_leader": 0, "is_hide_sex": 0,
                             "spread_uid": inviter["uid"] if inviter else 0, "team_id": 0, "rescuer_tid": 0,
                             "reg_time": now(), "card_id_new": "", "invite_code": secrets.token_hex(3).upper(),
                             "is_check": 0, "lat": 0.0, "lng": 0.0}, key="uid")
    token, expire = secrets.token_hex(16), now() + 30 * 86400
    st.sessions[token] = u["uid"]
    return v_login(st, u, token, expire)


@route("member_center/v1/user/login_user_info", login=True)
def login_user_info(req):
    return v_user_info(req.store, req.user)


@route("member_center/v2/user/oss_upload_token", login=True)
def oss_token(req):
    # The app decrypts tokenData (PhpCryptoUtil) into OssUploadCredentialsBean; the stand-in sends
    # the credentials JSON as plain text, with short-lived random STS values. The upload endpoint is
    # this server, at the address the request came to (server.py takes the PUTs and serves them back).
    import json
    cfg = req.store.cfg("oss") or {}
    host = next((v for k, v in req.headers.items() if k.lower() == "host"), "")
    creds = {"AccessKeyId": "STS." + secrets.token_hex(8), "AccessKeySecret": secrets.token_hex(16),
             "SecurityToken": secrets.token_hex(24), "Endpoint": "http://" + host,
             "BucketName": cfg.get("BucketName", "")}
    return {"tokenData": json.dumps(creds)}


@route("member_center/v1/user/cancel_account", login=True)
def cancel_account(req):
    st, uid = req.store, req.uid
    st.remove("users", lambda u: u["uid"] == uid)
    for t in [t for t, u in st.sessions.items() if u == uid]:
        del st.sessions[t]
    return None, "账号已注销"


# ---------------------------------------------------------------- Mine

@route("api/v4/user_center", login=True)
def user_center(req):
    u = req.user
    levels = sorted(req.store.cfg("levels") or [], key=lambda l: l["gp"])
    pts = int(u.get("integral") or 0)
    level = None
    for lv in levels:
        if pts >= lv["gp"]:
            level = lv
    if level:
        level = dict(level, user_gp=pts, status=1, add_time=u.get("reg_time", 0),
                     continuous_years=_days_since(u.get("reg_time")) // 365)
    return {"realStatus": u.get("auth_real", 0), "is_expire": 0, "regTime": fmt_time(u.get("reg_time"), "%Y-%m-%d"),
            "userLevel_s": level, "authStatus": u.get("auth_leader", 0)}


@route("member_center/v1/user/user_update", login=True)
def user_update(req):
    u = req.user
    nick = req.s("nickname").strip()
    if not nick:
        raise ApiError("昵称不能为空")
    if req.s("contact_phone") and not _valid_phone(req.s("contact_phone")):
        raise ApiError("紧急联系人手机号格式不正确")
    u.update(avatar=req.s("avatar"), nickname=nick, contact_name=req.s("contact_name"),
             contact_phone=req.s("contact_phone"), mark=req.s("mark"), map_invisible=req.i("map_invisible"))
    return None, "保存成功"


@route("api/v4/is_hide_sex", login=True)
def hide_sex(req):
    req.user["is_hide_sex"] = 1 if req.i("type") else 0
    return None


@route("api/v4/setSpreadUID", login=True)
def set_spread(req):
    u, sid = req.user, req.i("sid")
    if u.get("spread_uid"):
        raise ApiError("已绑定邀请人")
    if sid == u["uid"] or not req.store.find("users", uid=sid):
        raise ApiError("邀请人不存在")
    u["spread_uid"] = sid
    return None, "绑定成功"


@route("api/v4/change_phone/send", login=True)
def change_phone_send(req):
    phone = req.s("phone").strip()
    if not _valid_phone(phone):
        raise ApiError("手机号格式不正确")
    if phone != req.user["phone"] and req.store.find("users", phone=phone):
        raise ApiError("该手机号已被绑定")
    _send_sms(req.store, "change", phone)
    return None, "验证码已发送"


@route("api/v4/change_phone/index", login=True)
def change_phone_verify(req):
    _check_sms(req.store, "change", req.user["phone"], req.s("code"))
    req.user["phone_verified_at"] = now()
    return None, "验证成功"


@route("api/v4/change_phone/index2", login=True)
def change_phone_bind(req):
    u, phone = req.user, req.s("phone").strip()
    if now() - int(u.get("phone_verified_at") or 0) > 600:
        raise ApiError("请先验证原手机号")
    _check_sms(req.store, "change", phone, req.s("code"))
    if req.store.find("users", phone=phone):
        raise ApiError("该手机号已被绑定")
    u["phone"], u["phone_verified_at"] = phone, 0
    return None, "换绑成功"


def _signed_days(store, uid):
    return sorted({s["day"] for s in store.all("signins") if s["uid"] == uid})


def _streak(days):
    import datetime
    today = datetime.date.today()
    have, n = set(days), 0
    d = today if today.isoformat() in days else today - datetime.timedelta(days=1)
    while d.isoformat() in have:
        n, d = n + 1, d - datetime.timedelta(days=1)
    return n


@route("api/v3/user/sign_info", login=True)
def sign_info(req):
    import datetime
    u, days = req.user, _signed_days(req.store, req.uid)
    return {"days": _streak(days), "total": len(days),
            "signed": 1 if datetime.date.today().isoformat() in days else 0,
            "integral": str(u.get("integral") or 0), "user": pick(u, "uid", "avatar", "nickname"),
            "intLst": req.store.cfg("sign_rewards") or [1]}


@route("api/v3/user/sign_integral", login=True)
def sign_integral(req):
    import datetime
    st, u, today = req.store, req.user, datetime.date.today().isoformat()
    days = _signed_days(st, req.uid)
    if today in days:
        raise ApiError("今天已经签到过了")
    rewards = st.cfg("sign_rewards") or [1]
    streak = _streak(days)  # days before today
    pts = rewards[streak % len(rewards)]
    st.add("signins", {"uid": u["uid"], "day": today})
    _add_integral(st, u, pts, "每日签到")
    return {"messages": [{"label": f"签到成功，积分+{pts}"}, {"label": f"已连续签到{streak + 1}天"}]}


@route("api/v3/user/integral_list", login=True)
def integral_list(req):
    pm = req.s("pm")
    items = [r for r in req.store.all("integral") if r["uid"] == req.uid and (pm in ("", "-1", "2") or str(r["pm"]) == pm)]
    items.sort(key=lambda r: -r["add_time"])
    return [dict(pick(r, "id", "title", "number", "pm"), add_time=fmt_time(r["add_time"])) for r in page(items, req)]


def _lottery_left(store, u):
    import datetime
    today = datetime.date.today().isoformat()
    used = sum(1 for w in store.all("lottery_wins") if w["uid"] == u["uid"] and w["day"] == today)
    return max(0, (store.cfg("lottery") or {}).get("daily_times", 3) - used)


@route("api/v3/lottery_info", login=True)
def lottery_info(req):
    st, cfg = req.store, req.store.cfg("lottery") or {}
    wins = sorted(st.all("lottery_wins"), key=lambda w: -w["time"])
    winners = [dict(pick(_user(st, w["uid"]), "avatar", "nickname"), prize=w["prize"]) for w in wins if w["prize"]][:10]
    mine = [w["prize"] for w in wins if w["uid"] == req.uid and w["prize"]]
    return {"nowinner": "" if winners else "暂无中奖记录", "awardTip": cfg.get("tip", ""),
            "count": _lottery_left(st, req.user), "lid": str(cfg.get("id", 1)),
            "lotterys": [p["name"] for p in cfg.get("prizes", [])], "winners": winners, "awards": mine}


@route("api/v3/lottery_join", login=True)
def lottery_join(req):
    import datetime
    st, cfg = req.store, req.store.cfg("lottery") or {}
    if _lottery_left(st, req.user) <= 0:
        raise ApiError("今日抽奖次数已用完")
    cost = cfg.get("cost", 0)
    if int(req.user.get("integral") or 0) < cost:
        raise ApiError("积分不足")
    if cost:
        _add_integral(st, req.user, -cost, "积分抽奖")
    prizes = cfg.get("prizes", [])
    idx = random.choices(range(len(prizes)), weights=[p.get("weight", 1) for p in prizes])[0]
    prize = prizes[idx]
    if prize.get("points"):
        _add_integral(st, req.user, prize["points"], "抽奖获得")
    st.add("lottery_wins", {"uid": req.uid, "prize": "" if prize.get("blank") else prize["name"],
                            "day": datetime.date.today().isoformat(), "time": now()})
    msg = "很遗憾，未中奖" if prize.get("blank") else f"恭喜获得{prize['name']}"
    return {"index": idx, "prize": prize["name"], "count": _lottery_left(st, req.user)}, msg


@route("api/v3/nine_banner")
def nine_banner(req):
    return sorted([b for b in req.store.all("banners") if b.get("status", 1) == 1], key=lambda b: b.get("sort", 0))


@route("api/v4/invite_list")
def invite_list(req):
    uid = req.i("uid") or req.uid
    items = [u for u in req.store.all("users") if int(u.get("spread_uid") or 0) == uid and uid]
    return {"count": len(items), "list": [dict(pick(u, "uid", "nickname", "avatar"), add_time=fmt_time(u.get("reg_time")))
                                          for u in items]}


@route("api/v4/user_feedback")
def feedback(req):
    if not req.s("content").strip():
        raise ApiError("请填写反馈内容")
    req.store.add("feedback", {"uid": req.s("uid") or req.uid, "content": req.s("content"), "time": now()})
    return "提交成功"


@route("api/v3/about")
def about(req):
    return req.store.cfg("about")


@route("api/v4/customer_service_config")
def customer_service(req):
    c = req.store.cfg("customer_service")
    if c.get("kfPhotoUrl") and "://" not in c["kfPhotoUrl"]:  # a path on this server, as the caller reached it
        from routes_report import qr_png_base64  # the picture: the QR code of the chat link, served as a stored file
        req.store.objects.setdefault(c["kfPhotoUrl"], (base64.b64decode(qr_png_base64(c["kfUrl"])), "image/png"))
        c["kfPhotoUrl"] = "http://%s/%s" % (req.headers.get("Host", "127.0.0.1"), c["kfPhotoUrl"])
    return c


@route("api/v3/check_version")
def check_version(req):
    return req.store.cfg("version")


@route("api/v3/ad_welcome")
def ad_welcome(req):
    return req.store.cfg("welcome")


@route("api/v3/first_screen")
def first_screen(req):
    return req.store.cfg("first_screen") or {}


@route("api/v3/one_page")
def one_page(req):
    t = req.s("type")
    return [a for a in req.store.all("agreements") if not t or str(a["type"]) == t]


@route("api/v4/ocrExplanation")
def ocr(req):
    # The stand-in has no OCR: it says so instead of inventing licence data.
    req.need("img")
    raise ApiError("识别失败，请手动填写")


# ---------------------------------------------------------------- messages

@route("api/v3/msssage_type_list", login=True)
def message_types(req):
    mine = [m for m in req.store.all("messages") if m["uid"] == req.uid]
    return [dict(t, unread=sum(1 for m in mine if str(m["cate"]) == str(t["id"]) and not m.get("see_time")))
            for t in req.store.cfg("message_types") or []]


@route("api/v3/message_mine", login=True)
def message_mine(req):
    cate = req.s("cate")
    items = sorted([m for m in req.store.all("messages") if m["uid"] == req.uid and (not cate or str(m["cate"]) == cate)],
                   key=lambda m: -m["send_time"])
    out = []
    for m in page(items, req):
        out.append(dict(pick(m, "cate", "content", "send_time", "see_time", "link_cate", "link_img", "link_text", "link_url"),
                        id=str(m["id"]), uid=str(m["uid"]), from_uid=str(m.get("from_uid", 0))))
        m["see_time"] = m.get("see_time") or now()  # read once listed
    return out


@route("api/v3/home_data")
def home_data(req):
    unread = sum(1 for m in req.store.all("messages") if m["uid"] == req.uid and not m.get("see_time")) if req.user else 0
    work = sum(1 for s in req.store.all("sos") if s["state"] == 0) if req.user and _rescuer_status(req.store, req.uid) == 3 else 0
    # time/interval: the window (seconds) in which the app checks again, as HomeUnreadBean reads it.
    return {"unread": unread, "time": now(), "interval": 60, "sos_count": work, "ad": req.store.cfg("discover_ad")}


# ---------------------------------------------------------------- SOS / rescue

def _active_sos(store, uid):
    return next((s for s in store.all("sos") if s["uid"] == uid and s["state"] in (0, 1)), None)


def _new_sos(req, lat, lng, **extra):
    st = req.store
    sid = st.next_id("sos")
    rec = {"id": sid, "uid": req.uid, "state": 0, "people": 1, "code": f"SOS{now()}{sid}", "mark": "",
           "lat": lat, "lng": lng, "address": "", "city_name": "", "create_time": now(), "appraise_rate": 0,
           "appraise_text": "", "health": "", "emergency": [], "body": [], "recever_uid": 0}
    rec.update(extra)
    return st.add("sos", rec)


@route("api/v4/sos_initial")
def sos_initial(req):
    return {"egy": req.store.cfg("sos_situations") or []}


@route("api/v4/sos_call", login=True)
def sos_call(req):
    lat, lng = req.f("lat"), req.f("lng")
    if not lat and not lng:
        raise ApiError("无法获取位置")
    titles = {str(x["id"]): x["title"] for x in req.store.cfg("sos_situations") or []}
    egy = [titles.get(e.strip(), e.strip()) for e in req.s("egy").split(",") if e.strip()]
    s = _active_sos(req.store, req.uid)
    if s:
        s.update(lat=lat, lng=lng, egy=req.s("egy"), emergency=egy or s["emergency"], eau=req.s("eau") or s.get("eau", ""))
    else:
        s = _new_sos(req, lat, lng, egy=req.s("egy"), eau=req.s("eau"), che=req.s("che"), emergency=egy)
    return {"id": s["id"], "lng": str(lng), "lat": str(lat), "egy": s["egy"], "eau": s.get("eau", ""),
            "ct": fmt_time(s["create_time"])}


@route("api/v3/sos_call", login=True)
def health_sos(req):
    s = _active_sos(req.store, req.uid) or _new_sos(
        req, req.f("lat"), req.f("lng"), mark=req.s("mark"), health=req.s("health"), people=req.i("people", 1),
        emergency=[e for e in req.s("emergency").split(",") if e], body=[b for b in req.s("body").split(",") if b])
    return {"id": s["id"], "sid": s["id"], "code": s["code"], "state": s["state"]}


@route("api/v4/sos_update", login=True)
def sos_update(req):
    # Polled by the SOS page: reports the caller's open request (sid 0 when there is none) and
    # takes the latest position and phone marks (signal/battery, "mrk").
    s = _active_sos(req.store, req.uid)
    if s is None:
        return {"sid": 0, "uid": req.uid, "lng": req.s("lng"), "lat": req.s("lat"), "tp": req.s("tp"), "mrk": req.s("mrk"), "ste": 0}
    if req.s("lat") and req.s("lng"):
        s["lat"], s["lng"] = req.f("lat"), req.f("lng")
    if req.s("mrk"):
        s["phone_mark"] = req.s("mrk")
    r = _user(req.store, s.get("recever_uid"))
    team = req.store.find("teams", id=r.get("rescuer_tid")) or {}
    return {"sid": s["id"], "uid": s["uid"], "did": str(s.get("recever_uid") or ""), "lng": str(s["lng"]),
            "lat": str(s["lat"]), "tp": req.s("tp"), "rpn": r.get("phone", ""), "rtn": team.get("title", ""),
            "rlg": str(r.get("lng", "")) if r else "", "rlt": str(r.get("lat", "")) if r else "",
            "rid": str(r.get("uid", "")) if r else "", "rn": r.get("real_name") or r.get("nickname", ""),
            "ads": s.get("address", ""), "egy": "、".join(s.get("emergency") or []), "eau": s.get("eau", ""),
            "st": fmt_time(s["create_time"]), "mrk": s.get("phone_mark", ""),
            "cn1": req.user.get("contact_name", ""), "cn2": req.user.get("contact_phone", ""),
            "et": fmt_time(s.get("end_time")), "cde": s["code"], "ste": s["state"]}


@route("api/v4/sos_cancel", login=True)
def sos_cancel(req):
    s = req.store.find("sos", id=req.i("sid")) if req.s("sid") else _active_sos(req.store, req.uid)
    if s is None or s["uid"] != req.uid:
        raise ApiError("求救记录不存在")
    if s["state"] not in (0, 1):
        raise ApiError("求救已结束")
    s.update(state=3, cr=req.s("cr"), end_time=now())
    return None, "已取消求救"


@route("api/v3/sos_info")
def sos_info(req):
    return v_sos(req.store, req.store.get("sos", "求救记录", id=req.i("id")), req.headers.get("Host", "127.0.0.1"))


def _sos_filter(req, states):
    word, city = req.s("word").strip(), req.s("city").strip()
    return [s for s in req.store.all("sos") if s["state"] in states
            and (not word or word in (s.get("mark", "") + s.get("address", "") + _user(req.store, s["uid"]).get("nickname", "")))
            and (not city or city in s.get("city_name", ""))]


@route("api/v3/sos_list", login=True)
def sos_list(req):
    items = sorted(_sos_filter(req, (0,)), key=lambda s: -s["create_time"])
    return [v_sos(req.store, s, req.headers.get("Host", "127.0.0.1")) for s in page(items, req)]


@route("api/v3/sos_location_list", login=True)
def sos_location_list(req):
    u = req.user  # open requests nearest to the rescuer's last reported location first
    items = sorted(_sos_filter(req, (0, 1)), key=lambda s: _distance_km(u.get("lat"), u.get("lng"), s["lat"], s["lng"]))
    return [v_sos(req.store, s, req.headers.get("Host", "127.0.0.1")) for s in page(items, req)]


@route("api/v3/sos_me", login=True)
def sos_me(req):
    items = sorted([s for s in req.store.all("sos") if s["uid"] == req.uid], key=lambda s: -s["create_time"])
    return [v_sos(req.store, s, req.headers.get("Host", "127.0.0.1")) for s in page(items, req)]


@route("api/v3/recever_sos_list", login=True)
def recever_sos_list(req):
    items = sorted([s for s in req.store.all("sos") if s.get("recever_uid") == req.uid], key=lambda s: -s["create_time"])
    return [v_sos(req.store, s, req.headers.get("Host", "127.0.0.1")) for s in page(items, req)]


@route("api/v3/sos_reply", login=True)
def sos_reply(req):
    s = req.store.get("sos", "求救记录", id=req.i("id"))
    if s["uid"] != req.uid:
        raise ApiError("只能评价自己的求救")
    if s["state"] not in (1, 2):  # in rescue (the caller ends it with the reply) or finished
        raise ApiError("救援开始后才能评价")
    if not 1 <= req.i("score") <= 5:
        raise ApiError("请选择评分")
    if s["state"] == 1:
        s.update(state=2, end_time=now())
    s.update(appraise_rate=req.i("score"), appraise_text=req.s("body"), app_score=req.i("app_score"), app_body=req.s("app_body"))
    return "评价成功"


@route("api/v3/rescuer_sos_cancel", login=True)
def rescuer_sos_cancel(req):
    s = req.store.get("sos", "求救记录", id=req.i("sid"))
    if s.get("recever_uid") != req.uid or s["state"] != 1:
        raise ApiError("不是您正在进行的救援")
    if not req.s("mark").strip():
        raise ApiError("请填写取消原因")
    req.store.add("rescue_cancels", {"sid": s["id"], "uid": req.uid, "mark": req.s("mark"), "lat": req.f("lat"),
                                     "lng": req.f("lng"), "imgs": [req.s(k) for k in ("img1", "img2", "img3") if req.s(k)],
                                     "time": now()})
    s.update(state=0, recever_uid=0)
    return None, "已取消救援"


@route("api/v3/location_push", login=True)
def location_push(req):
    req.user.update(lat=req.f("lat"), lng=req.f("lng"), health=req.s("health"), sys=req.s("sys"), last_seen=now())
    s = _active_sos(req.store, req.uid)
    if s:
        s.update(lat=req.f("lat"), lng=req.f("lng"))
    _dispatch(req.store, req.user)
    return "ok"


def _dispatch(store, u):
    """An approved rescuer without a rescue in hand takes the nearest waiting call within 50 km (state 0 -> 1)."""
    if _rescuer_status(store, u["uid"]) != 3 or any(s.get("recever_uid") == u["uid"] and s["state"] == 1 for s in store.all("sos")):
        return
    near = [(_distance_km(u.get("lat"), u.get("lng"), s["lat"], s["lng"]), s["id"], s) for s in store.all("sos")
            if s["state"] == 0 and s["uid"] != u["uid"]]
    near = sorted(x for x in near if x[0] <= 50)
    if near:
        near[0][2].update(state=1, recever_uid=u["uid"], take_time=now())


@route("api/v3/cid")
def push_cid(req):
    req.need("cid")
    uid = req.i("uid") or req.uid
    req.store.remove("push_clients", lambda c: c["uid"] == uid)
    req.store.add("push_clients", {"uid": uid, "cid": req.s("cid"), "lat": req.f("lat"), "lng": req.f("lng"),
                                   "system": req.s("system"), "time": now()})
    print(f"[backend] push client {req.s('cid')} for uid {uid} at lat {req.f('lat')} lng {req.f('lng')}", flush=True)
    return None


@route("member_center/v1/user/heart_alarm", login=True)
def heart_alarm(req):
    rec = req.store.add("heart_alarms", {"uid": req.uid, "heart_rate": req.i("heart_rate"), "min_rate": req.i("min_rate"),
                                         "max_rate": req.i("max_rate"), "lat": req.f("lat"), "lng": req.f("lng"), "time": now()})
    return {"id": rec["id"]}


@route("log_center/v1/clent")
def wear_log(req):
    rec = req.store.add("client_logs", {"client": req.s("client"), "uid": req.i("uid"), "cate": req.s("cate"),
                                        "log": req.s("log"), "time": req.i("time")})
    return {"id": rec["id"]}


# ---------------------------------------------------------------- rescuers and teams

def v_rescuer(store, r):  # RescuerInfoBean
    d = pick(r, "uid", "status", "realname", "idcard", "mobile", "portrait", "province", "city", "county", "area",
             "response_scope", "certificat", "certificat2", "certificat3", "certificat4", "certificat5", "audit_status",
             "code", "audit_opinion", "honor_url")
    d.update(create_time=fmt_time(r.get("create_time")), update_time=fmt_time(r.get("update_time")),
             auth_time=fmt_time(r.get("auth_time")),
             channels={"channel": r.get("channel", []), "remark": r.get("channel_remark", "")},
             skills={"skills": r.get("skills", []), "remark": r.get("skill_desc", "")},
             times={"times": r.get("times", []), "remark": r.get("time_desc", "")})
    return d


AUTH_PAGE = """<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
<title>实名认证</title></head><body><h3>实名认证</h3>%s</body></html>"""


@route("page/auth/index_rescuer.html")
def rescuer_auth_page(req):
    # The real-name page that RescueAuthActivity opens (pid = the user id): a form; its submit
    # grants real-name to that user and leads back to this page, which then says so.
    u = req.store.get("users", "用户", uid=req.i("pid"))
    error = ""
    if req.has("real_name"):
        name, card = req.s("real_name").strip(), req.s("card_id").strip().upper()
        if not name:
            error = "请填写真实姓名"
        elif len(card) != 18 or not card[:17].isdigit():
            error = "请填写正确的身份证号"
        else:
            u.update(auth_real=1, auth_real_time=now(), real_name=name, card_id_new=card[:4] + "*" * 10 + card[-4:])
            return Page(location=f"index_rescuer.html?pid={u['uid']}&Sign={now()}")
    if u.get("auth_real"):
        return Page(AUTH_PAGE % f"<p>{u.get('real_name', '')}，您已完成实名认证</p>"
                    "<button onclick=\"android.viewClose()\">完成</button>")
    return Page(AUTH_PAGE % ((f'<p style="color:red">{error}</p>' if error else "") + AUTH_PAGE_FORM % u["uid"]))


AUTH_PAGE_FORM = """<form method="post" action="index_rescuer.html"><input type="hidden" name="pid" value="%s">
<p>真实姓名 <input name="real_name"></p><p>身份证号 <input name="card_id"></p><button type="submit">提交认证</button></form>"""


@route("api/v4/rescuer/rescuerInfo", login=True)
def rescuer_info(req):
    r = req.store.find("rescuers", uid=req.uid) or {"uid": req.uid, "status": 0, "audit_status": 0, "province": 0, "city": 0,
                                                   "county": 0, "response_scope": 0}
    return v_rescuer(req.store, dict(r, honor_url=_honor_url(req, r)))


def _honor_url(req, r):
    """The rescuer's certificate picture; a path on this server is served (as the caller reached it) as a stored
    file: the QR code of the rescuer's number."""
    url = r.get("honor_url", "")
    if url and "://" not in url:
        from routes_report import qr_png_base64
        req.store.objects.setdefault(url, (base64.b64decode(qr_png_base64(r["code"])), "image/png"))
        url = "http://%s/%s" % (req.headers.get("Host", "127.0.0.1"), url)
    return url


def _area_name(nodes, value):
    for n in nodes:
        if n.get("value") == value:
            return n.get("merger_name", n.get("label", ""))
        found = _area_name(n.get("children") or [], value)
        if found:
            return found
    return ""


@route("api/v4/rescuer/index", login=True)
def rescuer_apply(req):
    st = req.store
    req.need("realname", "idcard", "mobile")
    r = st.find("rescuers", uid=req.uid)
    if r and int(r.get("audit_status", 0)) == 3:
        raise ApiError("您已是认证救援人员")
    if r is None:
        r = st.add("rescuers", {"uid": req.uid, "create_time": now(), "code": f"JY{100000 + req.uid}"}, key="uid")
    split = lambda k: [x for x in req.s(k).split(",") if x]
    # Form keys as RescueApplyFormState.toFormMap sends them.
    r.update(realname=req.s("realname"), idcard=req.s("idcard"), mobile=req.s("mobile"), province=req.i("province"),
             city=req.i("city"), county=req.i("county"), area=_area_name(st.cfg("areas") or [], req.i("county")),
             response_scope=req.i("response_scope"), channel=split("channel"), channel_remark=req.s("channel_remark"),
             skills=split("rescue_skills"), skill_desc=req.s("rescue_skills_remark"), times=split("rescue_time"),
             time_desc=req.s("rescue_time_remark"), audit_status=2, status=0, audit_opinion="", update_time=now(),
             **{k: req.s(k) for k in ("certificat", "certificat2", "certificat3", "certificat4", "certificat5")})
    return {"is_auth": req.user.get("auth_real", 0)}


@route("api/v4/rescuer/rescuerConfig")
def rescuer_config(req):
    return req.store.cfg("rescuer_config")


@route("api/v4/rescuer/getArea")
def rescue_area(req):
    return req.store.cfg("areas") or []


def v_agreement(a, sign=None):  # RescuerAgreementBean
    d = pick(a, "id", "name", "title", "content", "type", "status")
    d.update(sign_status=1 if sign else 0, sign_time=fmt_time(sign), time=fmt_time(a.get("time")))
    return d


@route("api/v4/rescuer/getAgreement")
def rescuer_agreement(req):
    a = req.store.get("rescuer_agreements", "协议", type=req.s("type") or 1)
    return v_agreement(a, (req.user or {}).get("signs", {}).get(str(a["type"])))


@route("api/v4/rescuer_team/getAgreement")
def team_agreements(req):
    u = _user(req.store, req.i("uid") or req.uid)
    return [v_agreement(a, u.get("signs", {}).get(str(a["type"]))) for a in req.store.all("rescuer_agreements")]


@route("api/v4/rescuer_team/confirmAgreementTime", login=True)
def team_agreement_confirm(req):
    u = _user(req.store, req.i("uid") or req.uid)
    if not u or u["uid"] != req.uid:
        raise ApiError("只能确认自己的协议")
    req.store.get("rescuer_agreements", "协议", type=req.i("type"))
    u.setdefault("signs", {})[str(req.i("type"))] = now()
    return None, "已确认"


def _member(store, u):  # MemberBean
    r = store.find("rescuers", uid=u["uid"]) or {}
    role = int(u.get("team_role", 2))
    return {"tid": u.get("rescuer_tid", 0), "uid": u["uid"], "avatar": u.get("avatar", ""), "role": role,
            "role_text": {1: "队长", 2: "队员"}.get(role, "队员"), "verify_status": int(r.get("audit_status", 0)),
            "verify_text": "已认证" if int(r.get("audit_status", 0)) == 3 else "未认证", "skills": r.get("skills", []),
            "realname": r.get("realname", u.get("real_name", "")), "real_name": u.get("real_name", ""),
            "name": u.get("nickname", ""), "nickname": u.get("nickname", "")}


@route("api/v4/rescuer_team/index")
def team_index(req):
    st = req.store
    tid = req.i("tid") or (req.user or {}).get("rescuer_tid", 0)
    t = st.get("teams", "救援队", id=tid)
    members = [_member(st, u) for u in st.all("users") if int(u.get("rescuer_tid") or 0) == t["id"]]
    return {"team": pick(t, "id", "title", "logo", "intro", "rescue_area", "is_platform_certified"),
            "count": len(members), "list": members}


@route("api/v4/rescuer_team/rescuerInfo")
def team_rescuer_info(req):
    st = req.store
    u = st.get("users", "用户", uid=req.i("uid") or req.uid)
    r = st.find("rescuers", uid=u["uid"]) or {}
    t = st.find("teams", id=u.get("rescuer_tid")) or {}
    m = _member(st, u)
    signs = u.get("signs", {})
    signed = all(str(a["type"]) in signs for a in st.all("rescuer_agreements"))  # every agreement that getAgreement lists
    audit = int(r.get("audit_status", 0))
    scope = next((c["value"] for c in (st.cfg("rescuer_config") or {}).get("scope", []) if c["key"] == r.get("response_scope")), "")
    return {"uid": u["uid"], "nickname": u.get("nickname", ""), "avatar": u.get("avatar", ""), "role": m["role"],
            "role_text": m["role_text"], "team_title": t.get("title", ""), "type": 1, "type_text": "个人救援员",
            "code": r.get("code", ""), "current_status": 1 if u.get("last_seen", 0) > now() - 600 else 0,
            "current_status_text": "在线" if u.get("last_seen", 0) > now() - 600 else "离线", "current_text": "",
            "auth": {"status": u.get("auth_real", 0), "status_text": "已认证" if u.get("auth_real") else "待认证",
                     "time": fmt_time(u.get("auth_real_time"))},
            "agreement": {"status": 1 if signed else 0, "status_text": "已确认" if signed else "待确认",
                          "time": fmt_time(max(signs.values()) if signs else 0)},
            "teamArea": t.get("rescue_area", ""), "response_scope_text": scope,
            "team_times": {"times": ",".join(r.get("times", [])), "remark": r.get("time_desc", "")},
            "skills": r.get("skills", []), "honor_url": _honor_url(req, r), "audit_status": audit,
            "audit_status_text": {0: "未提交", 1: "填写中", 2: "审核中", 3: "已通过", 4: "已驳回"}.get(audit, ""),
            "formal_status": 1 if audit == 3 else 0, "formal_status_text": "正式队员" if audit == 3 else "预备队员",
            "certificat_arr": [r[k] for k in ("certificat", "certificat2", "certificat3", "certificat4", "certificat5") if r.get(k)]}


# ---------------------------------------------------------------- home map

@route("api/v4/map_marker")
def map_marker(req):
    st, lat, lng, km = req.store, req.f("lat"), req.f("lng"), _radius_km(req.i("zoom"))
    near = lambda r: _distance_km(lat, lng, r.get("lat"), r.get("lng")) <= km
    rescuers, users = [], []
    for u in st.all("users"):
        if not u.get("lat") or u["uid"] == req.uid or not near(u):
            continue
        base = pick(u, "uid", "nickname", "avatar", "lat", "lng")
        if _rescuer_status(st, u["uid"]) == 3:
            rescuers.append(dict(base, id=u["uid"], address=u.get("address", ""), type=1,
                                 distance=round(_distance_km(lat, lng, u["lat"], u["lng"]), 2)))
        elif not u.get("map_invisible"):
            users.append(dict(base, member_no=u.get("member_no", ""), gender=0 if u.get("is_hide_sex") else u.get("gender", 0),
                              status=1 if u.get("last_seen", 0) > now() - 600 else 0,
                              friendlyRegTime=f"已加入{_days_since(u.get('reg_time'))}天", member_state=u.get("member_cate", 0)))
    tasks = [dict(pick(s, "id", "uid", "state", "lat", "lng", "address", "code"), create_time=s["create_time"])
             for s in st.all("sos") if s["state"] in (0, 1) and near(s)]
    return {"rescuer": rescuers if req.i("rescuer", 1) else [], "user": users if req.i("user", 1) else [],
            "task": tasks if req.i("task", 1) else [], "user_count": len(users)}


@route("api/v3/nearby_info")
def nearby_info(req):
    st = req.store
    u = st.get("users", "用户", uid=req.i("id"))
    routes = [r for r in st.all("routes") if r["uid"] == u["uid"] and r.get("type") == 1]
    d = pick(u, "uid", "nickname", "avatar", "member_no", "lat", "lng")
    d.update(gender=0 if u.get("is_hide_sex") else u.get("gender", 0), status=1 if u.get("last_seen", 0) > now() - 600 else 0,
             friendlyRegTime=f"已加入{_days_since(u.get('reg_time'))}天", member_state=u.get("member_cate", 0),
             routeList=[dict(pick(r, "id", "title", "cate", "cover", "duration", "mileage"), create_time=fmt_time(r["create_time"]))
                        for r in routes])
    return d


@route("api/v4/getRescuerOrTeamInfo")
def rescuer_or_team(req):
    st = req.store
    if req.s("type") == "2":
        t = st.get("teams", "救援队", id=req.i("id"))
        return dict(pick(t, "id", "title", "logo", "images", "address"), uid=t.get("leader_uid", 0), mark=t.get("intro", ""), type=2)
    u = st.get("users", "救援人员", uid=req.i("id"))
    r = st.find("rescuers", uid=u["uid"]) or {}
    return {"id": u["uid"], "uid": u["uid"], "title": u.get("nickname", ""), "logo": u.get("avatar", ""),
            "mark": ",".join(r.get("skills", [])), "images": [], "address": r.get("area", ""), "type": 1}


@route("api/v4/rescuer_team/map")
def team_map(req):
    lat, lng, km = req.f("lat"), req.f("lng"), _radius_km(req.i("zoom"))
    st, out = req.store, []
    for t in st.all("teams"):
        dist = _distance_km(lat, lng, t.get("lat"), t.get("lng"))
        if dist > km:
            continue
        members = [u["uid"] for u in st.all("users") if int(u.get("rescuer_tid") or 0) == t["id"]]
        skills = [k for uid in members for k in (st.find("rescuers", uid=uid) or {}).get("skills", [])]
        # The fields of HomeRescuerTeamMapBean, which the team sheet shows.
        out.append(dict(pick(t, "id", "title", "logo", "intro", "scope"), uid=t.get("leader_uid", 0), lat=str(t["lat"]),
                        lng=str(t["lng"]), distance=round(dist, 2), area=t.get("rescue_area", ""), rescuer_count=len(members),
                        skills_arr=list(dict.fromkeys(skills)), phone=_user(st, t.get("leader_uid")).get("phone", "")))
    return out


def _official(req):
    return [r for r in req.store.all("routes") if r.get("is_official") and r.get("type") == 1]


@route("api/v4/route/map")
def official_route_map(req):
    lat, lng, km = req.f("lat"), req.f("lng"), _radius_km(req.i("zoom"))
    out = []
    for r in _official(req):
        if _distance_km(lat, lng, r["start_lat"], r["start_long"]) <= km:
            c = _route_cate(req.store, r["cate"])
            out.append({"id": r["id"], "cate": r["cate"], "title": r["title"], "lng": str(r["start_long"]),
                        "lat": str(r["start_lat"]), "cate_str": c.get("text", ""), "icon": c.get("icon", "")})
    return out


def _plan_item(req, r, lat, lng):
    c = _route_cate(req.store, r["cate"])
    dist = _distance_km(lat, lng, r["start_lat"], r["start_long"])
    return {"id": r["id"], "title": r["title"], "cate": r["cate"], "cover": r.get("cover", ""), "img": r.get("img", ""),
            "start_area": r.get("start_area", ""), "start_long": str(r["start_long"]), "start_lat": str(r["start_lat"]),
            "duration": r.get("duration", 0), "mileage": float(r.get("mileage") or 0), "distance_m": str(int(dist * 1000)),
            "levelId": r.get("level_id", 0), "cate_str": c.get("text", ""), "icon": c.get("icon", ""),
            "distance_m_text": f"{dist:.1f}km", "distance": round(dist, 2), "distance_text": f"{dist:.1f}km",
            "duration_text": f"{int(r.get('duration', 0)) // 3600}小时{int(r.get('duration', 0)) % 3600 // 60}分",
            "level_icon": r.get("level_icon", "")}


@route("api/v4/route/plan_route")
def official_route_plan(req):
    lat, lng = req.f("lat"), req.f("lng")
    others = sorted([r for r in _official(req) if r["id"] != req.i("id")],
                    key=lambda r: _distance_km(lat, lng, r["start_lat"], r["start_long"]))
    cur = req.store.find("routes", id=req.i("id"))
    return {"route": _plan_item(req, cur, lat, lng) if cur else None, "count": len(others),
            "list": [_plan_item(req, r, lat, lng) for r in page(others, req)]}


@route("api/v4/route/map_info")
def official_route_info(req):
    r = req.store.get("routes", "路书", id=req.i("id"))
    pts = [{"id": p["id"], "pointId": p["id"], "routeId": r["id"], "uid": r["uid"], "lng": p["lng"], "lat": p["lat"],
            "altitude": p.get("altitude", 0), "month": 0, "city": 0, "cityName": r.get("start_area", ""),
            "markTime": p.get("mark_time", 0), "sort": i, "createTime": r["create_time"], "updateTime": r["create_time"]}
           for i, p in enumerate(r.get("points", []))]
    marks = [dict(pick(n, "id", "note_id", "sort", "point_id", "lng", "lat", "altitude", "cate", "cover", "summary", "video", "audio"),
                  marker_id=n["id"], note_id=n["id"], route_id=r["id"], uid=r["uid"], like=0, collect=0, recommend_time=0,
                  recommend_sort=0, list_time=0, list_sort=0, create_time=r["create_time"], update_time=r["create_time"], delete_time=0)
             for n in r.get("notes", [])]
    return {"id": r["id"], "title": r["title"], "level_icon": r.get("level_icon", ""), "start_addres": r.get("start_area", ""),
            "cover": r.get("cover", ""), "img": r.get("img", ""), "points": pts, "markers": marks}


MATERIAL_KEYS = ("id", "uid", "city_id", "city_merge", "title", "content", "address", "cate", "open_state",
                 "report_state", "admin", "phone", "images")


def v_material(m):
    d = pick(m, *MATERIAL_KEYS)
    d.update(lng=str(m["lng"]), lat=str(m["lat"]), create_time=fmt_time(m.get("create_time")),
             update_time=fmt_time(m.get("update_time")), delete_time=0, deletete_time=0)
    return d


@route("api/v3/relief_supplies_list")
def material_markers(req):
    lo_lng, hi_lng = sorted([req.f("ltx"), req.f("rbx")])
    lo_lat, hi_lat = sorted([req.f("lty"), req.f("rby")])
    boxed = (lo_lng or hi_lng or lo_lat or hi_lat)
    # open is the scope the app asks for (HomeRepository): 2 every point (online), 1 the open ones (open_state 1).
    items = [m for m in req.store.all("materials")
             if (not boxed or (lo_lng <= m["lng"] <= hi_lng and lo_lat <= m["lat"] <= hi_lat))
             and (req.i("open") != 1 or str(m.get("open_state")) == "1")]
    return {"count": len(items), "list": [v_material(m) for m in items]}


@route("api/v3/mine_supplie_detail")
def material_detail(req):
    return v_material(req.store.get("materials", "物资点", id=req.i("id")))


@route("api/v3/relief_datas")
def relief_datas(req):
    return req.store.cfg("relief")


@route("api/v4/aiConfig")
def ai_config(req):
    cfg = (req.store.cfg("ai_config") or {}).get(req.s("type") or "1") or {"ai_url": "", "is_show": 0, "ai_avatar": ""}
    # Page and avatar are files this server holds (server.py), named by the address the app reached it at.
    host = "http://" + req.headers.get("Host", "127.0.0.1") + "/"
    return dict(cfg, **{k: host + cfg[k] for k in ("ai_url", "ai_avatar") if cfg.get(k) and "://" not in cfg[k]})


@route("api/v4/home_recommend")
def home_recommend(req):
    st = req.store
    routes = sorted([r for r in st.all("routes") if r.get("type") == 1], key=lambda r: -len(r.get("likes", [])))[:6]
    arts = sorted(st.all("articles"), key=lambda a: -int(a.get("visit_count") or 0))[:6]
    posts = sorted([p for p in st.all("posts") if p.get("status", 1) == 1], key=lambda p: -p.get("visit_count", 0))[:6]
    return {"routeList": [pick(r, "id", "title", "cover", "start_area") for r in routes],
            "articleList": [dict(pick(a, "id", "title"), cover=a.get("image_input", ""), visit=str(a.get("visit_count", 0))) for a in arts],
            "communityList": [dict(pick(p, "id", "title", "cover"), visit=p.get("visit_count", 0),
                                   nickname=_user(st, p["uid"]).get("nickname", ""), avatar=_user(st, p["uid"]).get("avatar", ""))
                              for p in posts]}


@route("api/v3/adventure_search")
def adventure_search(req):
    word, project, city = req.s("word").strip(), req.s("project").strip(), req.i("city")
    items = [a for a in req.store.all("places") if (not word or word in a["title"] + a.get("summary", ""))
             and (not project or project == a.get("cate")) and (not city or city == a.get("province_id") or city == a.get("city_id"))]
    keys = ("id", "cate", "auth", "city_id", "city_name", "title", "cover", "address", "lng", "lat", "lng2", "lat2", "phone", "summary")
    return {"list": [pick(a, *keys) for a in page(items, req, 6)], "province": req.store.cfg("provinces") or [],
            "project": sorted({a.get("cate", "") for a in req.store.all("places") if a.get("cate")})}


@route("api/v3/adventure_place_detail")
def adventure_detail(req):
    a = req.store.get("places", "探险地", id=req.i("id"))
    return pick(a, "address", "auth", "cate", "city_id", "city_name", "content", "cover", "exts", "id", "lat", "lat2",
                "lng", "lng2", "phone", "sort", "status", "summary", "title", "update_time")


@route("api/v3/park_search")
def park_search(req):
    word, city, lat, lng = req.s("word").strip(), req.i("city"), req.f("lat"), req.f("lng")
    items = [dict(p, distance=round(_distance_km(lat, lng, p["lat"], p["lng"]), 2) if lat or lng else 0.0)
             for p in req.store.all("parks") if (not word or word in p["title"]) and (not city or city == p.get("city_id"))]
    items.sort(key=(lambda p: p["distance"]) if req.i("sort") == 1 else (lambda p: p.get("sort", 0)))
    return page(items, req)
