#!/usr/bin/env python3
# Stand-in for the vocal remover web API (the base URL of createRetrofit / VocalRemoverService), on this
# machine only. POST /upload takes the multipart part "fileName" and stores the file under the name sent;
# POST /process (form fields file_name, action, key, web) separates it with the system's ffmpeg: instrumental
# = the centre of the stereo image cancelled (L-R), vocals = the centre kept (ffmpeg's surround upmix, front
# centre channel); GET /files/<name> serves the files. Answers are UploadResponse / AudioResultResponse JSON.
# Usage: vocal_remover_server.py --port 8765 --data /tmp/vocal   (--port 0: a free port, printed
# as "PORT <n>" on the first stdout line).
import argparse
import json
import os
import re
import subprocess
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote

NAME = re.compile(r"[A-Za-z0-9][A-Za-z0-9_.-]{0,99}")
FILTERS = {
    "vocals": "aformat=channel_layouts=stereo,surround=chl_out=3.0,pan=mono|c0=FC",
    "instrumental": "aformat=channel_layouts=stereo,pan=stereo|c0=0.5*c0-0.5*c1|c1=0.5*c1-0.5*c0",
}


def parse_multipart(body, content_type):
    """{part name: (file name, bytes)} of a multipart/form-data body."""
    boundary = re.search(r'boundary="?([^";]+)"?', content_type)
    parts = {}
    if not boundary:
        return parts
    for chunk in body.split(b"--" + boundary.group(1).encode())[1:-1]:
        head, _, data = chunk.removeprefix(b"\r\n").partition(b"\r\n\r\n")
        name = re.search(rb'\bname="([^"]*)"', head)
        filename = re.search(rb'filename="([^"]*)"', head)
        if name:
            parts[name.group(1).decode()] = (filename.group(1).decode() if filename else "", data.removesuffix(b"\r\n"))
    return parts


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body, content_type="application/json"):
        if isinstance(body, dict):
            body = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def url(self, name):
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port
        return "http://%s/files/%s" % (host, name)

    def do_GET(self):
        name = unquote(self.path.split("?")[0].removeprefix("/files/"))
        path = os.path.join(self.server.data, name)
        if not self.path.startswith("/files/") or not NAME.fullmatch(name) or not os.path.isfile(path):
            return self.answer(404, {"error": True, "message": "not found"})
        with open(path, "rb") as f:
            self.answer(200, f.read(), "audio/mpeg")

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        path = self.path.split("?")[0]
        if path == "/upload":
            self.upload(parse_multipart(body, self.headers.get("Content-Type", "")))
        elif path == "/process":
            self.process({k: v[0] for k, v in parse_qs(body.decode("utf-8", "replace")).items()})
        else:
            self.answer(404, {"error": True, "message": "not found"})

    def upload(self, parts):
        filename, data = parts.get("fileName", ("", b""))
        if not data:
            return self.answer(400, {"error": True, "message": "no file in part fileName", "file_name": "", "file_path": ""})
        name = filename if NAME.fullmatch(filename) else uuid.uuid4().hex
        with open(os.path.join(self.server.data, name), "wb") as f:
            f.write(data)
        self.answer(200, {"error": False, "message": "uploaded", "file_name": name, "file_path": self.url(name)})

    def process(self, form):
        name = form.get("file_name", "")
        source = os.path.join(self.server.data, name)
        result = {"error": True, "message": "", "file_path": "", "vocal_path": "", "instrumental_path": ""}
        if not NAME.fullmatch(name) or not os.path.isfile(source):
            return self.answer(200, dict(result, message="unknown file_name: " + name))
        for kind, audio_filter in FILTERS.items():
            out = "%s_%s.mp3" % (name, kind)
            run = subprocess.run(["ffmpeg", "-hide_banner", "-loglevel", "error", "-nostdin", "-y", "-i", source,
                                  "-vn", "-af", audio_filter, "-c:a", "libmp3lame", os.path.join(self.server.data, out)],
                                 capture_output=True, text=True)
            if run.returncode != 0:
                lines = run.stderr.strip().splitlines() or ["exit %d" % run.returncode]
                return self.answer(200, dict(result, message="ffmpeg failed: " + lines[-1]))
            result["vocal_path" if kind == "vocals" else "instrumental_path"] = self.url(out)
        self.answer(200, dict(result, error=False, message="done", file_path=self.url(name)))


def main():
    parser = argparse.ArgumentParser(description="Stand-in vocal remover server")
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", required=True, help="folder for uploads and results")
    args = parser.parse_args()
    os.makedirs(args.data, exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.data = args.data
    print("PORT %d" % server.server_port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
