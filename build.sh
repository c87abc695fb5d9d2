#!/usr/bin/env bash
# Builds every module and runs the tests, with a JDK >= 21 (JAVA_HOME if it is one, else Temurin 25).
set -euo pipefail
cd "$(dirname "$0")"
if ! "${JAVA_HOME:-/none}/bin/java" -version 2>&1 | grep -qE 'version "(2[1-9]|[3-9][0-9])'; then
    JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n 1)
fi
export JAVA_HOME
exec mvn -B verify "$@"
