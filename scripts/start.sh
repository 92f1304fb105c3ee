#!/bin/sh
# The app's start: builds, starts the backend stand-in (stubs/backend) on this machine and runs the app's launcher
# activity in Robolectric against it (src/test/java/cn/solmeza/tanxian/app/AppLauncher.kt), printing what the screen
# shows and writing target/start-screen.png. Options go to the launcher: -Dstart.taps=check_box,btn_agree -Dstart.seconds=12
set -e
cd "$(dirname "$0")/.."
PORT="${PORT:-8089}"
python3 stubs/backend/server.py --port "$PORT" > "${TMPDIR:-/tmp}/tanxian-backend.log" 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
mvn -B -q clean test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dtanxian.api.baseUrl="http://127.0.0.1:$PORT/" "$@"
