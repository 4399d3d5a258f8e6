#!/usr/bin/env bash
# Sets up cross-signing for a user of the homeserver stand-in and prints the recovery key (builds it first if needed).
# Usage: stubs/other-client/start.sh --homeserver http://127.0.0.1:8008 --user alice --password alicepass [--passphrase "words"]
set -euo pipefail
root="$(cd "$(dirname "${BASH_SOURCE[0]}")/../.." && pwd)"
target="$root/stubs/other-client/target"
if [ ! -d "$target/classes" ] || [ ! -f "$target/classpath.txt" ]; then
    (cd "$root" && mvn -B -q -DskipTests package -pl stubs/other-client -am) >&2
fi
exec java -cp "$target/classes:$(cat "$target/classpath.txt")" net.braralia.otherclient.OtherClient "$@"
