#!/usr/bin/env bash
# Starts the Matrix homeserver stand-in on 127.0.0.1 (builds it first if needed).
# Usage: stubs/homeserver/start.sh --port 8008 --user bot:botpass:"Bridge Bot" --user alice:alicepass:Alice [--server-name localhost]
set -euo pipefail
root="$(cd "$(dirname "${BASH_SOURCE[0]}")/../.." && pwd)"
target="$root/stubs/homeserver/target"
if [ ! -d "$target/classes" ] || [ ! -f "$target/classpath.txt" ]; then
    (cd "$root" && mvn -B -q -DskipTests package -pl stubs/homeserver -am) >&2
fi
exec java -cp "$target/classes:$(cat "$target/classpath.txt")" net.braralia.homeserver.Homeserver "$@"
