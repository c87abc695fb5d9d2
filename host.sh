#!/usr/bin/env bash
# Starts one loader's host on a session script (standard input if none), after ./build.sh:
#   ./host.sh fabric|forge|neoforge [session.txt]
# The mod writes config/simplehpbar under the current directory.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
if ! "${JAVA_HOME:-/none}/bin/java" -version 2>&1 | grep -qE 'version "(2[1-9]|[3-9][0-9])'; then
    JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n 1)
fi
declare -A main=([fabric]=stubs.fabric.FabricHost [forge]=stubs.forge.ForgeHost [neoforge]=stubs.neoforge.NeoForgeHost)
loader=$1
shift
exec "$JAVA_HOME/bin/java" -cp "$here/$loader/target/classes:$(cat "$here/$loader/target/classpath.txt")" "${main[$loader]}" "$@"
