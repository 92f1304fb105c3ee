# Stand-in for the app's backend server (app.backend.example), which this machine can't reach.
# Core pieces: the in-memory store, the parsed request, the route table and small helpers.
import copy
import json
import os
import threading
import time

ROUTES = {}  # path -> (handler, login_required)


class ApiError(Exception):
    """An error answered in the envelope's error form ({"code": code, "msg": msg}: no data, as a null one is no JsonObject)."""

    def __init__(self, msg, code=0, http=200):
        super().__init__(msg)
        self.msg, self.code, self.http = msg, code, http


AUTH_EXPIRED = 401001  # NetworkConfig.authExpiredCodes


def route(*paths, login=False):
    """Registers a handler fn(req) for one or more paths (relative to the base URL, no leading '/')."""

    def deco(fn):
        for p in paths:
            ROUTES[p] = (fn, login)
        return fn

    return deco


class Store:
    """Collections of plain dict records, keyed by resource name, plus config values. One lock guards all."""

    def __init__(self, seed):
        self.lock = threading.RLock()
        self.config = seed.get("config", {})
        self.c = {k: v for k, v in seed.items() if k != "config" and not k.startswith("_")}
        self.sessions = {}   # login token -> uid
        self.app_tokens = {}  # app token -> expiry (epoch seconds)
        self.sms = {}        # (purpose, phone) -> (code, expiry)
        self.sms_tries = {}  # (purpose, phone) -> wrong guesses
        self.objects = {}    # OSS object key -> (bytes, content type), uploaded with PUT

    def all(self, name):
        return self.c.setdefault(name, [])

    def find(self, name, **match):
        for r in self.all(name):
            if all(str(r.get(k)) == str(v) for k, v in match.items()):
                return r
        return None

    def get(self, name, what="record", **match):
        r = self.find(name, **match)
        if r is None:
            raise ApiError(f"{what}不存在")
        return r

    def next_id(self, name, key="id"):
        return max([int(r.get(key) or 0) for r in self.all(name)] + [0]) + 1

    def add(self, name, rec, key="id"):
        rec.setdefault(key, self.next_id(name, key))
        self.all(name).append(rec)
        return rec

    def remove(self, name, pred):
        items = self.all(name)
        keep = [r for r in items if not pred(r)]
        n = len(items) - len(keep)
        items[:] = keep
        return n

    def cfg(self, key):
        return copy.deepcopy(self.config.get(key))


class Page:
    """An HTML answer (a page that the app shows in a WebView), or a redirect to location."""

    def __init__(self, html="", location=None):
        self.html, self.location = html, location


class Req:
    """One request: the form fields (a key sent several times, like images[], keeps all values) and the caller."""

    def __init__(self, store, path, form, headers):
        self.store, self.path, self.form, self.headers = store, path, form, headers
        self.user = self._resolve_user()

    def _resolve_user(self):
        # The login token arrives in the login_token field or in the Authorization header, either
        # bare or with a scheme ("ChinaCAA <token>", "<appId> <token>"), so every word is tried.
        cands = (self.s("login_token") + " " + self.headers.get("Authorization", "")).replace(",", " ").split()
        for t in cands:
            uid = self.store.sessions.get(t)
            if uid is not None:
                return self.store.find("users", uid=uid)
        return None

    @property
    def uid(self):
        return int(self.user["uid"]) if self.user else 0

    def has(self, k):
        return k in self.form

    def s(self, k, default=""):
        v = self.form.get(k)
        if isinstance(v, list):
            v = v[0] if v else None
        return default if v is None else str(v)

    def list(self, k):
        v = self.form.get(k, [])
        return [x for x in (v if isinstance(v, list) else [v]) if x != ""]

    def i(self, k, default=0):
        try:
            return int(float(self.s(k)))
        except ValueError:
            return default

    def f(self, k, default=0.0):
        try:
            return float(self.s(k))
        except ValueError:
            return default

    def need(self, *keys):
        for k in keys:
            if not self.s(k).strip():
                raise ApiError(f"缺少参数 {k}")


def now():
    return int(time.time())


def fmt_time(ts, fmt="%Y-%m-%d %H:%M:%S"):
    return time.strftime(fmt, time.localtime(int(ts or 0))) if ts else ""


def parse_time(value, fmt="%Y-%m-%d %H:%M:%S"):
    """Epoch seconds from a number or from a time as fmt_time writes it (the app sends track times either way)."""
    try:
        return int(float(value or 0))
    except ValueError:
        return int(time.mktime(time.strptime(str(value), fmt)))


def page(items, req, default_limit=10, page_key="page", limit_key="limit"):
    """Slices a list by 1-based page and limit fields (page 0 counts as page 1)."""
    p = max(req.i(page_key, 1), 1)
    lim = req.i(limit_key, default_limit) or default_limit
    return items[(p - 1) * lim: p * lim]


def pick(rec, *keys, **renames):
    """A copy of rec with only keys (missing ones as ""), plus out_name=source_key renames."""
    out = {k: copy.deepcopy(rec.get(k, "")) for k in keys}
    for k, src in renames.items():
        out[k] = copy.deepcopy(rec.get(src, ""))
    return out


def load_seed(path):
    if path and os.path.exists(path):
        with open(path, encoding="utf-8") as fh:
            return json.load(fh)
    return {}
