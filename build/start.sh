#!/usr/bin/env bash
# Runs the app from its launcher: starts the stand-in back end (stubs/server) and the stand-in phone
# (stubs/device, on Robolectric) and stops the back end when the phone quits. Commands are read from
# standard input (type them, or pipe a file in). AMX_SERVER sets where the back end listens and the
# app's server setting (default http://localhost:8080); SERVER_OPTS adds JVM options to the back end
# (e.g. -Damx.server.sessionMinutes=1); BUILD=1 forces a rebuild.
set -euo pipefail
cd "$(dirname "$0")/.."
SERVER="${AMX_SERVER:-http://localhost:8080}"
if [ -n "${BUILD:-}" ] || [ ! -f target/test-classes/device/Phone.class ] || [ ! -f target/test-classes/server/Main.class ]; then
  mvn -B -q test-compile >&2
fi
[ -f target/start.classpath ] || mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.classpath >&2
CP="target/test-classes:target/classes:$(cat target/start.classpath)"
java -cp "$CP" ${SERVER_OPTS:-} -Damx.server="$SERVER" server.Main > >(sed -u 's/^/    [server] /') 2>&1 &
SERVER_PID=$!
trap 'kill $SERVER_PID 2>/dev/null || true' EXIT
for _ in $(seq 50); do
  (exec 3<>"/dev/tcp/$(echo "$SERVER" | sed -E 's#^[a-z]+://##; s#[:/].*##')/$(echo "$SERVER" | sed -E 's#^[a-z]+://[^:/]+:?##; s#/.*##; s#^$#80#')") 2>/dev/null && break
  sleep 0.2
done
java -cp "$CP" -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -Damx.server="$SERVER" device.Phone
