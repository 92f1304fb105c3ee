# Stand-in for the app's backend server (app.backend.example), which this machine can't reach.
# Handlers for community posts and replies, articles, news, road books and the exploration
# archive. Answers are built from the store and the request, in the app's model field names.
import json

from core import ApiError, Page, fmt_time, now, page, parse_time, pick, route
from routes import _distance_km, _reply_count, _route_cate, _user, v_note, v_post, v_route_item

# ---------------------------------------------------------------- community

COMM_SORTS = {"1": lambda p: -p["create_time"], "2": lambda p: -p.get("visit_count", 0)}


def _visible_posts(req):
    return [p for p in req.store.all("posts") if p.get("status", 1) == 1]


@route("api/v3/comm/config")
def comm_config(req):  # "{host}" in a banner's address is this server
    host = next((v for k, v in req.headers.items() if k.lower() == "host"), "")
    return json.loads(json.dumps(req.store.cfg("comm_config")).replace("{host}", host))


@route("api/v3/app_switch")
def app_switch(req):
    return req.store.cfg("app_switch")


@route("api/v3/comm/list")
def comm_list(req):
    prov = req.i("province")
    items = [p for p in _visible_posts(req) if not prov or p.get("province") == prov]
    items.sort(key=COMM_SORTS.get(req.s("sort"), COMM_SORTS["1"]))
    return [v_post(req.store, p) for p in page(items, req)]


@route("api/v3/comm/topic_list")
def comm_topic_list(req):
    word = req.s("word").strip().strip("#")
    items = sorted([p for p in _visible_posts(req) if not word or any(word in t for t in p.get("topics", []))],
                   key=lambda p: -p["create_time"])
    return [v_post(req.store, p) for p in page(items, req)]


@route("api/v3/comm/search")
def comm_search(req):
    st, word, cate = req.store, req.s("word").strip(), req.s("cate").strip()
    hits = []
    if cate in ("", "0", "all", "comm"):
        for p in _visible_posts(req):
            if word in p["title"] + p.get("body", ""):
                u = _user(st, p["uid"])
                hits.append({"cate": "comm", "id": p["id"], "title": p["title"], "cover": p.get("cover", ""),
                             "visit_count": p.get("visit_count", 0), "province_text": p.get("province_text", ""),
                             "uid": str(p["uid"]), "nickname": u.get("nickname", ""), "avatar": u.get("avatar", ""),
                             "member_no": u.get("member_no", ""), "cover_size": p.get("cover_size", ""), "url": "",
                             "auth_real": u.get("auth_real", 0), "mileage": "", "route_cate": 0, "create_time": p["create_time"]})
    if cate in ("", "0", "all", "article"):
        for a in st.all("articles"):
            if word in a["title"] + a.get("synopsis", ""):
                hits.append({"cate": "article", "id": a["id"], "title": a["title"], "cover": a.get("image_input", ""),
                             "visit_count": int(a.get("visit_count") or 0), "province_text": "", "uid": "", "nickname": a.get("author", ""),
                             "avatar": "", "member_no": "", "cover_size": "", "url": a.get("url", ""), "auth_real": 0,
                             "mileage": "", "route_cate": 0, "create_time": a.get("add_time", 0)})
    if cate in ("", "0", "all", "route"):
        for r in st.all("routes"):
            if r.get("type") == 1 and word in r["title"] + r.get("summary", ""):
                u = _user(st, r["uid"])
                hits.append({"cate": "route", "id": r["id"], "title": r["title"], "cover": r.get("cover", ""),
                             "visit_count": r.get("visits", 0), "province_text": r.get("start_area", ""), "uid": str(r["uid"]),
                             "nickname": u.get("nickname", ""), "avatar": u.get("avatar", ""), "member_no": u.get("member_no", ""),
                             "cover_size": "", "url": "", "auth_real": u.get("auth_real", 0), "mileage": str(r.get("mileage", "")),
                             "route_cate": r["cate"], "create_time": r["create_time"]})
    hits.sort(key=lambda h: -int(h["create_time"] or 0))
    return page(hits, req)


@route("api/v3/comm/save", login=True)
def comm_save(req):
    st = req.store
    title, body = req.s("title").strip(), req.s("body").strip()
    if not title and not body:
        raise ApiError("请填写标题或内容")
    images, video = req.list("images"), req.s("video")
    fields = {"cate": req.i("cate"), "cover": req.s("cover") or (images[0] if images else ""), "cover_size": req.s("size"),
              "title": title, "body": body, "lng": req.f("lng"), "lat": req.f("lat"), "images": images, "video": video,
              "topics": req.list("topics"), "users": req.list("users"),
              "vote": [{"label": v, "count": 0} for v in req.list("vote")]}
    if req.i("id"):
        p = st.get("posts", "帖子", id=req.i("id"))
        if p["uid"] != req.uid:
            raise ApiError("只能编辑自己的帖子")
        p.update(fields, update_time=now())
    else:
        p = st.add("posts", dict(fields, uid=req.uid, status=1, create_time=now(), visit_count=0, share_count=0,
                                 province=req.user.get("province", 0), likes=[], collects=[], voters=[]))
    return {"id": p["id"]}, "发布成功"


@route("api/v3/comm/info")
def comm_info(req):
    st = req.store
    p = st.get("posts", "帖子", id=req.i("id"))
    p["visit_count"] = p.get("visit_count", 0) + 1
    u = _user(st, p["uid"])
    d = pick(p, "id", "uid", "status", "cate", "title", "cover", "video", "body", "create_time", "visit_count",
             "images", "topics", "users", "vote")
    badge = st.cfg("help_badge") or {}
    host = next((v for k, v in req.headers.items() if k.lower() == "host"), "")
    d.update(reply_count=_reply_count(st, "comm", p["id"]), collect_count=len(p.get("collects", [])),
             like_count=len(p.get("likes", [])), collected=int(req.uid in p.get("collects", [])),
             liked=int(req.uid in p.get("likes", [])), cate_text=(st.cfg("post_cates") or {}).get(str(p["cate"]), ""),
             user_avatar=u.get("avatar", ""), user_nickname=u.get("nickname", ""), user_member_no=u.get("member_no", ""),
             hwzqznt={"have": int(bool(p.get("help"))), "icon": badge.get("icon", ""), "text": badge.get("text", "")},
             thumb=p.get("cover", ""), share_url="http://%s/page/comm.html?id=%d" % (host, p["id"]),
             images=[i if "://" in i else "http://%s/%s" % (host, i) for i in p.get("images", [])])  # a path: this server
    return d


def _toggle(req, coll, key, what):
    rec = req.store.get(coll, what, id=req.i("id"))
    users = rec.setdefault(key, [])
    on = req.uid not in users
    users.append(req.uid) if on else users.remove(req.uid)
    return {"status": int(on), "count": len(users)}, ("已" if on else "已取消") + {"likes": "点赞", "collects": "收藏"}[key]


@route("api/v3/comm/like", login=True)
def comm_like(req):
    return _toggle(req, "posts", "likes", "帖子")


@route("api/v3/comm/collect", login=True)
def comm_collect(req):
    return _toggle(req, "posts", "collects", "帖子")


@route("api/v3/comm/vote", login=True)
def comm_vote(req):
    p = req.store.get("posts", "帖子", id=req.i("id"))
    if req.uid in p.setdefault("voters", []):
        raise ApiError("您已投过票")
    opt = next((v for v in p.get("vote", []) if v["label"] == req.s("vote")), None)
    if opt is None:
        raise ApiError("投票选项不存在")
    opt["count"] += 1
    p["voters"].append(req.uid)
    return {"vote": p["vote"]}, "投票成功"


# replies: kind "comm" (posts) or "article"; parent 0 = top level, else the top reply it sits under;
# reply_to: the reply answered, a child's content_id (the app shows "回复 <to>" when it differs from cate6).

def _reply_view(st, r):
    u = _user(st, r["uid"])
    return dict(pick(r, "id", "uid", "content_id", "body", "state", "add_time"), cate=1 if r["kind"] == "comm" else 2,
                cate6=r.get("parent", 0), nickname=u.get("nickname", ""), avatar=u.get("avatar", ""))


def _child_view(st, r):
    f, t = _user(st, r["uid"]), _user(st, r.get("to_uid"))
    return dict(pick(r, "id", "uid", "body", "state", "add_time"), content_id=r.get("reply_to") or r.get("parent", 0),
                cate=1 if r["kind"] == "comm" else 2, cate6=r.get("parent", 0), delete_time=0, commid=r.get("parent", 0), from_avatar=f.get("avatar", ""),
                from_nickname=f.get("nickname", ""), to_avatar=t.get("avatar", ""), to_nickname=t.get("nickname", ""))


def _reply_list(req, kind, cid):
    st = req.store
    if req.i("cate") == 6:  # children of reply `cid`
        kids = sorted([r for r in st.all("replies") if r.get("parent") == cid], key=lambda r: r["add_time"])
        return {"count": len(kids), "list": [_child_view(st, r) for r in page(kids, req)]}
    tops = sorted([r for r in st.all("replies") if r["kind"] == kind and r["content_id"] == cid and not r.get("parent")],
                  key=lambda r: -r["add_time"])
    out = []
    for r in page(tops, req):
        kids = [k for k in st.all("replies") if k.get("parent") == r["id"]]
        d = _reply_view(st, r)
        d.update(reply_count=len(kids), last_reply=_child_view(st, max(kids, key=lambda k: (k["add_time"], k["id"]))) if kids else None)
        out.append(d)
    return {"count": _reply_count(st, kind, cid), "list": out}  # all replies, as comm/info counts them


def _reply_add(req, kind, cid, text, parent=None):
    st = req.store
    if not text.strip():
        raise ApiError("请输入回复内容")
    if (st.cfg("app_switch") or {}).get("reply_switch") == "0":
        raise ApiError("评论功能暂未开放")
    st.get("posts" if kind == "comm" else "articles", "内容", id=cid)
    root = parent.get("parent") or parent["id"] if parent else 0  # answers to answers stay under the top reply
    r = st.add("replies", {"uid": req.uid, "kind": kind, "content_id": cid, "parent": root, "reply_to": parent["id"] if parent else 0,
                           "to_uid": parent["uid"] if parent else 0, "body": text.strip(), "state": 1, "add_time": now()})
    return {"id": r["id"]}, "回复成功"


def _reply_del(req, kind):
    st = req.store
    r = st.get("replies", "回复", id=req.i("reply_id") or req.i("id"))
    if r["uid"] != req.uid:
        raise ApiError("只能删除自己的回复")
    st.remove("replies", lambda x: x["id"] == r["id"] or x.get("parent") == r["id"])
    return None, "已删除"


@route("api/v3/comm/reply_list")
def comm_reply_list(req):
    return _reply_list(req, "comm", req.i("id"))


@route("api/v3/comm/reply", login=True)
def comm_reply(req):  # cate 6: id is the reply answered; otherwise id is the post
    parent = req.store.get("replies", "回复", id=req.i("id"), kind="comm") if req.i("cate") == 6 else None
    return _reply_add(req, "comm", parent["content_id"] if parent else req.i("id"), req.s("text"), parent)


@route("api/v3/comm/reply_delete", login=True)
def comm_reply_delete(req):
    return _reply_del(req, "comm")


@route("api/v3/reply_list")
def article_reply_list(req):
    return _reply_list(req, "article", req.i("content_id"))


@route("api/v3/reply", login=True)
def article_reply(req):
    return _reply_add(req, "article", req.i("content_id"), req.s("body"))


@route("api/v3/reply_delete", login=True)
def article_reply_delete(req):
    return _reply_del(req, "article")


# ---------------------------------------------------------------- articles and news

ARTICLE_KEYS = ("id", "title", "image_input", "synopsis", "author", "url")


def _article_item(st, a):  # SafetyClassBean / DiscoverMasterArticleBean / DiscoverSafetyGuideArticleBean
    return dict(pick(a, *ARTICLE_KEYS), add_time=str(a.get("add_time", 0)),
                visit_count=str(a.get("visit_count", 0)), reply_count=_reply_count(st, "article", a["id"]),
                collect_count=len(a.get("collects", [])))


@route("api/v3/article/list")
def article_list(req):
    cid = req.i("cid")
    items = [a for a in req.store.all("articles") if not cid or a.get("cid") == cid]
    items.sort(key=(lambda a: -int(a.get("visit_count") or 0)) if req.i("order") == 1 else (lambda a: -a.get("add_time", 0)))
    return [_article_item(req.store, a) for a in page(items, req)]


@route("api/v3/article/safe_list")
def safe_list(req):
    word = req.s("word").strip()
    safe = req.store.cfg("safe_article_cid")
    items = sorted([a for a in req.store.all("articles") if a.get("cid") == safe and (not word or word in a["title"])],
                   key=lambda a: -a.get("add_time", 0))
    return [_article_item(req.store, a) for a in page(items, req)]


@route("api/v3/article/info")
def article_info(req):
    st = req.store
    a = st.get("articles", "文章", id=req.i("id"))
    a["visit_count"] = int(a.get("visit_count") or 0) + 1
    d = _article_item(st, a)
    cate = next((c["title"] for c in st.cfg("article_cates") or [] if c["id"] == a.get("cid")), "")
    d.update(cid=str(a.get("cid", "")), cate=cate, share_title=a["title"], share_synopsis=a.get("synopsis", ""),
             content=a.get("content", ""))
    return d


@route("content_center/page/article.html")
def article_page(req):  # an article as the content center's H5 page, which the app opens in its WebView
    a = req.store.get("articles", "文章", id=req.i("id"))
    return Page('<!DOCTYPE html><html><head><meta charset="utf-8"><title>%s</title></head><body><h3>%s</h3>%s</body></html>'
                % (a["title"], a["title"], a.get("content", "")))


@route("content_center/v1/article/news_list")
def news_list(req):
    items = sorted(req.store.all("news"), key=lambda n: (-n.get("stick", 0), -n["create_time"]))
    return [dict(pick(n, "id", "title", "author", "cover", "summary", "stick", "article_content"), visit=str(n.get("visit", 0)),
                 reply=0, create_time=fmt_time(n["create_time"], "%Y-%m-%d")) for n in page(items, req)]


@route("content_center/v1/article/detail")
def news_detail(req):
    n = req.store.get("news", "资讯", id=req.i("id"))
    n["visit"] = n.get("visit", 0) + 1
    return dict(pick(n, "id", "title", "author", "cover", "summary", "article_content"), visit=str(n["visit"]),
                create_time=fmt_time(n["create_time"], "%Y-%m-%d %H:%M"))


# ---------------------------------------------------------------- road books

def _route_detail(req, r):  # RoadBookRouteDetailBean
    st, u = req.store, _user(req.store, r["uid"])
    d = pick(r, "title", "cate", "cover", "difficulty", "start_long", "start_lat", "start_city", "start_area", "start_time",
             "end_long", "end_lat", "end_city", "end_area", "end_time", "duration", "mileage", "rise", "summary", "type",
             "is_official", "status", "img", "altitude", "level_id", "level_icon")
    d.update(is_likes=int(req.uid in r.get("likes", [])), is_collect=int(req.uid in r.get("collects", [])),
             is_focus=int(req.uid in u.get("fans", [])), id=str(r["id"]), uid=str(r["uid"]),
             likes=len(r.get("likes", [])), collect=len(r.get("collects", [])), reply=0,
             create_time=fmt_time(r["create_time"]), is_show=1, start_addres=r.get("start_area", ""),
             end_addres=r.get("end_area", ""), cate_text=_route_cate(st, r["cate"]).get("text", ""),
             nickname=u.get("nickname", ""), avatar=u.get("avatar", ""), phone=u.get("phone", ""),
             notes=[v_note(st, r, n) for n in r.get("notes", [])],
             points=[{"id": p["id"], "point_id": p["id"], "note_id": next((n["id"] for n in r.get("notes", []) if n.get("point_id") == p["id"]), 0),
                      "routeId": r["id"], "uid": r["uid"], "lat": p["lat"], "lng": p["lng"], "altitude": p.get("altitude", 0),
                      "mark_time": p.get("mark_time", 0), "month": 0, "city": r.get("start_city", 0),
                      "city_name": r.get("start_area", ""), "sort": i, "createTime": r["create_time"], "updateTime": r["create_time"],
                      "covers": [n["cover"] for n in r.get("notes", []) if n.get("point_id") == p["id"] and n.get("cover")],
                      "note": p.get("note")}
                     for i, p in enumerate(r.get("points", []))])
    return d


def _own_route(req, rid):
    r = req.store.get("routes", "路书", id=rid)
    if r["uid"] != req.uid:
        raise ApiError("只能修改自己的路书")
    return r


def _find_note(req, nid):
    for r in req.store.all("routes"):
        for n in r.get("notes", []):
            if n["id"] == nid:
                return r, n
    raise ApiError("足迹不存在")


@route("api/v3/route_list")
def route_list(req):
    lat, lng = req.f("lat"), req.f("long")
    items = [r for r in req.store.all("routes") if r.get("type") == 1]
    if lat or lng:  # a location sorts by distance, otherwise featured (official, then most liked) first
        items.sort(key=lambda r: _distance_km(lat, lng, r["start_lat"], r["start_long"]))
    else:
        items.sort(key=lambda r: (-int(r.get("is_official", 0)), -len(r.get("likes", [])), -r["create_time"]))
    return [v_route_item(req.store, r) for r in page(items, req)]


@route("api/v3/route_search")
def route_search(req):
    word = req.s("word").strip()
    items = sorted([r for r in req.store.all("routes") if r.get("type") == 1 and word in r["title"] + r.get("start_area", "")],
                   key=lambda r: -r["create_time"])
    return [v_route_item(req.store, r) for r in page(items, req)]


@route("api/v3/route_info")
def route_info(req):
    r = req.store.get("routes", "路书", id=req.i("id"))
    if r.get("type") != 1 and r["uid"] != req.uid:
        raise ApiError("路书未发布")
    return _route_detail(req, r)


@route("api/v3/route_visit_save")
def route_visit(req):
    r = req.store.get("routes", "路书", id=req.i("id"))
    r["visits"] = r.get("visits", 0) + 1
    return None


@route("api/v3/note_info")
def note_info(req):
    r, n = _find_note(req, req.i("id"))
    return v_note(req.store, r, n, req.f("lat"), req.f("lng"))


@route("api/v3/route_note_del", login=True)
def note_del(req):
    r, n = _find_note(req, req.i("id"))
    if r["uid"] != req.uid:
        raise ApiError("只能删除自己的足迹")
    r["notes"].remove(n)
    return None, "已删除"


@route("api/v3/route_note_data_edit", login=True)
def note_edit(req):
    r, n = _find_note(req, req.i("note_id"))
    if r["id"] != req.i("route_id") or r["uid"] != req.uid:
        raise ApiError("只能修改自己的足迹")
    n.update(summary=req.s("summary"), update_time=now())
    return None, "已保存"


@route("api/v3/route_data_edit", login=True)
def route_edit(req):
    r = _own_route(req, req.i("id"))
    if not req.s("title").strip():
        raise ApiError("请填写标题")
    r.update(title=req.s("title").strip(), cate=req.i("cate"), summary=req.s("summary"), update_time=now())
    return None, "已保存"


@route("api/v3/route_edit_abstract", login=True)
def route_edit_summary(req):
    _own_route(req, req.i("id")).update(summary=req.s("summary"), update_time=now())
    return None, "已保存"


@route("api/v3/route_change_type", login=True)
def route_publish(req):
    r = _own_route(req, req.i("id"))
    if r.get("type") == 1:  # RoadBookMineRouteViewModel.cancelRoutePublish: a published route goes back to unpublished
        r.update(type=0, status=0, update_time=now())
        return None, "已取消发布"
    if len(r.get("points", [])) < 2:
        raise ApiError("轨迹点太少，无法发布")
    r.update(type=1, status=1, update_time=now())
    return None, "发布成功"


@route("api/v3/route_apply", login=True)
def route_apply(req):
    r = _own_route(req, req.i("id"))
    if r.get("archive_status") in (1, 3):  # RoadBookMineRouteAdapter: 1 reviewing, 2 rejected (may apply again), 3 archived
        raise ApiError("已申请归档")
    r.update(archive_status=1, archive_time=now())
    return None, "已提交归档申请"


@route("api/v3/route_del", login=True)
def route_del(req):
    r = _own_route(req, req.i("id"))
    req.store.remove("routes", lambda x: x is r)
    return None, "已删除"


@route("member_center/v1/route/route_setting", login=True)
def route_setting(req):
    return req.store.cfg("route_settings")


@route("api/v3/route_quick_input")
def route_quick_input(req):
    return req.store.cfg("route_quick_inputs") or []


ARCHIVE_TEXT = {0: "", 1: "归档审核中", 2: "归档被驳回", 3: "已归档"}


@route("member_center/v1/route/mine_list", login=True)
def route_mine_list(req):
    want = 1 if req.i("type") == 0 else 0  # RoadBookMineRouteRequestType: 0 published, 1 unpublished
    items = sorted([r for r in req.store.all("routes") if r["uid"] == req.uid and int(r.get("type", 0)) == want],
                   key=lambda r: -r["create_time"])
    out = []
    for r in page(items, req):
        d = pick(r, "id", "title", "uid", "cate", "cover", "difficulty", "start_city", "start_area", "start_time", "end_city",
                 "end_area", "end_time", "duration", "rise", "summary", "type", "is_official", "status", "img", "level_id",
                 "level_icon", "archive_status", "archive_time", "audit_status", "create_time")
        c = _route_cate(req.store, r["cate"])
        d.update(state=r.get("status", 0), archive_time=r.get("archive_time", 0), audit_status=r.get("audit_status", 0), start_long=str(r["start_long"]), start_lat=str(r["start_lat"]),
                 end_long=str(r["end_long"]), end_lat=str(r["end_lat"]), mileage=str(r.get("mileage", "")),
                 points=json.dumps(r.get("points", [])), likes=len(r.get("likes", [])), collect=len(r.get("collects", [])),
                 reply=0, add_ip="", recommend_time=0, home_time=0, update_time=r.get("update_time", r["create_time"]),
                 delete_time=0, is_show=1, cate_text={k: c.get(k, "") for k in ("value", "text", "icon", "bg_color")},
                 start_addres=r.get("start_area", ""), end_addres=r.get("end_area", ""), altitude=str(r.get("altitude", "")),
                 archive_text=ARCHIVE_TEXT.get(r.get("archive_status", 0), ""), audit_time=fmt_time(r.get("archive_time")),
                 audit_text=ARCHIVE_TEXT.get(r.get("archive_status", 0), ""), localMainId="", localUploaded=1, localUploadState=0)
        out.append(d)
    return {"text": req.store.cfg("route_notice") or "", "lst": out}


def _km2(text):  # a distance at two places, as the app's local rows show it
    try:
        return "%.2f" % float(text)
    except ValueError:
        return text


# An upload is unpublished until route_change_type publishes it (the app sends type=1 with every upload).
@route("api/v3/route_upload_1", login=True)
def route_upload(req):
    st = req.store
    if not req.s("title").strip():
        raise ApiError("请填写路书标题")
    try:
        raw_points = json.loads(req.s("points") or "[]")
    except ValueError:
        raise ApiError("轨迹数据格式错误")
    if not isinstance(raw_points, list):
        raise ApiError("轨迹数据格式错误")
    rid = st.next_id("routes")
    points, notes, note_id = [], [], max([n["id"] for r in st.all("routes") for n in r.get("notes", [])] + [0])
    for i, p in enumerate(x for x in raw_points if isinstance(x, dict)):
        pid = rid * 10000 + i + 1
        lat, lng = float(p.get("lat", p.get("latitude", 0)) or 0), float(p.get("lng", p.get("long", p.get("longitude", 0))) or 0)
        pt = {"id": pid, "lat": lat, "lng": lng, "altitude": float(p.get("altitude", 0) or 0),
              "mark_time": parse_time(p.get("mark_time", p.get("markTime", 0))), "note": p.get("note")}
        points.append(pt)
        raw_notes = p.get("note")
        if isinstance(raw_notes, str) and raw_notes.strip().startswith(("[", "{")):
            raw_notes = json.loads(raw_notes)
        for k, n in enumerate(raw_notes if isinstance(raw_notes, list) else [raw_notes] if isinstance(raw_notes, dict) else []):
            note_id += 1
            notes.append({"id": note_id, "point_id": pid, "sort": k, "cate": 1, "summary": n.get("text") or "",
                          "cover": n.get("img") or "", "video": n.get("video") or "", "audio": n.get("audio") or "",
                          "lat": lat, "lng": lng, "altitude": pt["altitude"], "mark_time": pt["mark_time"], "create_time": now()})
    r = st.add("routes", {"id": rid, "uid": req.uid, "title": req.s("title").strip(), "cate": req.i("cate"), "cover": req.s("cover"),
                          "difficulty": req.i("difficulty"), "start_long": req.f("start_long"), "start_lat": req.f("start_lat"),
                          "start_time": parse_time(req.s("start_time")), "end_long": req.f("end_long"), "end_lat": req.f("end_lat"),
                          "end_time": parse_time(req.s("end_time")), "mileage": _km2(req.s("mileage")), "rise": req.s("rise"),
                          "altitude": req.s("altitude"), "summary": req.s("summary"), "duration": req.i("duration"),
                          "type": 0, "status": 0, "is_official": 0, "start_area": "",
                          "end_area": "", "start_city": 0, "end_city": 0, "level_id": 0, "archive_status": 0,
                          "create_time": now(), "points": points, "notes": notes, "likes": [], "collects": []})
    return {"id": r["id"], "route_id": r["id"], "points": len(points), "notes": len(notes)}, "上传成功"


# ---------------------------------------------------------------- exploration archive

def _archive_item(a):  # MineExplorationArchiveItemBean
    t = a.get("apply_time", 0)
    return dict(pick(a, "id", "type", "aid", "title", "cover", "cate_icon", "level_icon", "level_title", "addres_data", "mileage",
                     "duration_text", "apply_time"),
                apply_time_text=fmt_time(t, "%Y-%m-%d"), year=fmt_time(t, "%Y"), month=fmt_time(t, "%m"), day=fmt_time(t, "%d"))


@route("api/v3/exploration_archive", login=True)
def exploration_archive(req):
    year, kw = req.s("time").strip(), req.s("keyword").strip()
    mine = [a for a in req.store.all("explorations") if a["uid"] == req.uid]
    items = sorted([a for a in mine if (not year or fmt_time(a["apply_time"], "%Y") == year)
                    and (not kw or kw in a["title"] + a.get("addres_data", ""))], key=lambda a: -a["apply_time"])
    chunk = page(items, req)
    groups = []
    for a in chunk:
        y = fmt_time(a["apply_time"], "%Y")
        if not groups or groups[-1]["year"] != y:
            groups.append({"year": y, "items": []})
        groups[-1]["items"].append(_archive_item(a))
    days = sum(max(1, int(a.get("days", 1))) for a in mine)
    return {"stats": {"route_count": len(mine), "total_mileage": round(sum(float(a.get("mileage") or 0) for a in mine), 1),
                      "total_days": str(days), "city_count": len({a.get("addres_data") for a in mine})},
            "list": groups, "total": len(items), "page": max(req.i("page", 1), 1), "limit": req.i("limit", 10),
            "has_more": max(req.i("page", 1), 1) * (req.i("limit", 10) or 10) < len(items)}


@route("api/v3/exploration_info", login=True)
def exploration_info(req):
    a = req.store.get("explorations", "探险档案", id=req.i("id"))
    if a["uid"] != req.uid:
        raise ApiError("探险档案不存在")
    d = _archive_item(a)
    r = req.store.find("routes", id=a.get("aid"))
    d.update(days=a.get("days", 1), summary=a.get("summary", ""), route=v_route_item(req.store, r) if r else None)
    return d


@route("api/v3/exploration_remove", login=True)
def exploration_remove(req):
    if not req.store.remove("explorations", lambda a: a["id"] == req.i("id") and a["uid"] == req.uid):
        raise ApiError("探险档案不存在")
    return None, "已移除"
