#!/usr/bin/env bash
# Starts the stand-in game server (stubs/server) with the mod in the run folder RUN_DIR; the console is stdin.
set -euo pipefail
[ $# -eq 1 ] || { echo "Usage: $0 RUN_DIR" >&2; exit 2; }
root="$(cd "$(dirname "${BASH_SOURCE[0]}")/../.." && pwd)"
target="$root/matrix-bridge/target"
if [ ! -f "$target/run.classpath" ] || [ ! -f "$target/host.classpath" ] || [ ! -d "$target/classes" ]; then
    (cd "$root" && mvn -q -DskipTests package)
fi
mkdir -p "$1"
cd "$1"
exec java -cp "$target/classes:$(cat "$target/host.classpath"):$(cat "$target/run.classpath")" net.fabricmc.loader.impl.launch.knot.KnotServer
