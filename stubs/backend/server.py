#!/usr/bin/env python3
# Stand-in for the app's backend server (app.backend.example), which this machine can't reach.
# Serves the endpoints of AppApiService (form-encoded POSTs, answers in the app's envelope
# {"code": 200, "msg": "ok", "data": ...}) from in-memory state seeded from seed.json.
# Start: python3 stubs/backend/server.py --port 8089   (binds 127.0.0.1 only)
import argparse
import base64
import hashlib
import json
import os
import secrets
import struct
import sys
import traceback
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import core  # noqa: E402
import routes  # noqa: E402,F401  (registers the handlers)
import routes_content  # noqa: E402,F401
import routes_report  # noqa: E402,F401

OK = 200  # one of NetworkConfig.successCodes (1, 200)


def _crc64_table():
    table = []
    for n in range(256):
        crc = n
        for _ in range(8):
            crc = (crc >> 1) ^ (0xC96C5795D7870F42 if crc & 1 else 0)
        table.append(crc)
    return table


CRC64_TABLE = _crc64_table()


def crc64_ecma(data):
    """CRC-64/ECMA-182 as OSS sends it in x-oss-hash-crc64ecma (the SDK checks it when CRC64 is on)."""
    crc = 0xFFFFFFFFFFFFFFFF
    for b in data:
        crc = CRC64_TABLE[(crc ^ b) & 0xFF] ^ (crc >> 8)
    return crc ^ 0xFFFFFFFFFFFFFFFF


def solid_png(size, rgb):
    """A size x size PNG of one colour (the AI customer service's avatar, served like an uploaded file)."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = b"".join(b"\x00" + bytes(rgb) * size for _ in range(size))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def parse_form(body, content_type):
    text = body.decode("utf-8", "replace")
    # The app's header provider sets Content-Type to JSON on every request, while Retrofit's
    # @FormUrlEncoded body stays form-encoded, so the body itself decides.
    if text.lstrip().startswith("{"):
        try:
            return {k: v if isinstance(v, list) else ("" if v is None else str(v))
                    for k, v in json.loads(text).items()}
        except ValueError:
            pass
    form = {}
    for k, v in urllib.parse.parse_qsl(text, keep_blank_values=True):
        if k.endswith("[]"):
            form.setdefault(k[:-2], []).append(v)
        else:
            form[k] = v
    return form


class Handler(BaseHTTPRequestHandler):
    server_version = "BackendStandIn/1.0"
    store = None

    def _send(self, http, payload):
        host = next((v for k, v in self.headers.items() if k.lower() == "host"), "")
        raw = json.dumps(payload, ensure_ascii=False).replace("{host}", host).encode("utf-8")  # a seed address on this server
        self.send_response(http)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def _object_key(self, path):
        # Virtual-host style puts the bucket in Host ("/<key>"), path style in the path ("/<bucket>/<key>").
        bucket = (self.store.cfg("oss") or {}).get("BucketName", "")
        return path[len(bucket) + 1:] if bucket and path.startswith(bucket + "/") else path

    def do_PUT(self):  # OSS PutObject: oss_upload_token names this server as the upload endpoint
        key = self._object_key(urllib.parse.unquote(urllib.parse.urlsplit(self.path).path.strip("/")))
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if not key:
            return self._send(400, {"code": 400, "msg": "缺少对象名"})
        with self.store.lock:
            self.store.objects[key] = (body, self.headers.get("Content-Type") or "application/octet-stream")
        self.send_response(200)
        self.send_header("ETag", '"%s"' % hashlib.md5(body).hexdigest().upper())
        self.send_header("x-oss-hash-crc64ecma", str(crc64_ecma(body)))
        self.send_header("x-oss-request-id", secrets.token_hex(12))
        self.send_header("Content-Length", "0")
        self.end_headers()

    def _send_object(self, key):
        body, ctype = self.store.objects[key]
        self.send_response(200)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def _send_page(self, page):
        raw = page.html.encode("utf-8")
        self.send_response(303 if page.location else 200)
        if page.location:
            self.send_header("Location", page.location)
        self.send_header("Content-Type", "text/html;charset=UTF-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def _handle(self):
        url = urllib.parse.urlsplit(self.path)
        path = url.path.strip("/")
        key = self._object_key(urllib.parse.unquote(path))
        if self.command == "GET" and key in self.store.objects:  # an uploaded file, fetched back
            return self._send_object(key)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        form = parse_form(body, self.headers.get("Content-Type", ""))
        for k, v in urllib.parse.parse_qsl(url.query, keep_blank_values=True):
            form.setdefault(k, v)
        entry = core.ROUTES.get(path)
        if entry is None:
            return self._send(404, {"code": 404, "msg": f"接口不存在: {path}"})
        fn, login = entry
        try:
            with self.store.lock:
                req = core.Req(self.store, path, form, {k: v for k, v in self.headers.items()})
                if login and req.user is None:
                    raise core.ApiError("登录状态已失效", core.AUTH_EXPIRED)
                data = fn(req)
            if isinstance(data, core.Page):
                return self._send_page(data)
            if isinstance(data, tuple):  # (data, msg)
                data, msg = data
            else:
                msg = "ok"
            self._send(200, {"code": OK, "msg": msg, "data": data})
        except core.ApiError as e:
            self._send(e.http, {"code": e.code, "msg": e.msg})
        except Exception as e:  # a bug here must not look like a success
            traceback.print_exc()
            self._send(500, {"code": 500, "msg": f"服务器错误: {e}"})

    do_POST = _handle
    do_GET = _handle

    def log_message(self, fmt, *args):
        sys.stderr.write("[backend] %s %s\n" % (self.address_string(), fmt % args))


def main():
    ap = argparse.ArgumentParser(description=__doc__)
    ap.add_argument("--port", type=int, default=8089)
    ap.add_argument("--seed", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json"))
    args = ap.parse_args()
    Handler.store = core.Store(core.load_seed(args.seed))
    # The AI customer service's H5 page and avatar, which aiConfig names.
    Handler.store.objects["ai/service.html"] = ((Handler.store.cfg("ai_service_page") or "").encode("utf-8"),
                                                "text/html;charset=UTF-8")
    Handler.store.objects["ai/avatar.png"] = (solid_png(64, (0x2E, 0x7D, 0x32)), "image/png")
    # Pictures that the seed names on this server: the QR banner's group code and the posts' images.
    Handler.store.objects["qr/group.png"] = (base64.b64decode(routes_report.qr_png_base64("探险交流群")), "image/png")
    # Discover's swipers and entries (comm_config), the routes' level icons, the rescuers' certificates and the help
    # badge's icon: plain pictures, one colour each so that they are told apart.
    cc = Handler.store.cfg("comm_config") or {}
    colours = [(0x1E, 0x88, 0xE5), (0x43, 0xA0, 0x47), (0xFB, 0x8C, 0x00), (0x8E, 0x24, 0xAA), (0xE5, 0x39, 0x35), (0x00, 0x89, 0x7B)]
    seen = [e.get("img", "") for e in cc.get("swipers", []) + cc.get("banners", [])] + \
        [r.get("level_icon", "") for r in Handler.store.all("routes")] + \
        [r.get("certificat", "") for r in Handler.store.all("rescuers")] + \
        [(Handler.store.cfg("help_badge") or {}).get("icon", "")]
    for n, img in enumerate(seen):
        path = img.partition("{host}/")[2]
        if path and path not in Handler.store.objects:
            Handler.store.objects[path] = (solid_png(64, colours[n % len(colours)]), "image/png")
    # Discover's floating ad: yellow, apart from the pictures it floats over.
    ad = (Handler.store.cfg("discover_ad") or {}).get("image", "").partition("{host}/")[2]
    if ad:
        Handler.store.objects[ad] = (solid_png(64, (0xFD, 0xD8, 0x35)), "image/png")
    for img in (i for p in Handler.store.all("posts") for i in p.get("images", []) if "://" not in i):
        Handler.store.objects[img] = (solid_png(64, (0xC6, 0x5D, 0x2E)), "image/png")
    # A plain picture per rescue state (waiting orange, in rescue red, done green, cancelled grey).
    state_colours = {"0": (0xFB, 0x8C, 0x00), "1": (0xE5, 0x39, 0x35), "2": (0x43, 0xA0, 0x47), "3": (0x9E, 0x9E, 0x9E)}
    for state, img in (Handler.store.cfg("sos_state_images") or {}).items():
        if img and "://" not in img:
            Handler.store.objects[img] = (solid_png(64, state_colours.get(state, (0x1E, 0x88, 0xE5))), "image/png")
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"[backend] stand-in backend on http://127.0.0.1:{args.port}/ ({len(core.ROUTES)} endpoints)", flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        httpd.server_close()


if __name__ == "__main__":
    main()
