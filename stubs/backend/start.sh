#!/usr/bin/env bash
# Starts the stand-in community backend (see src/main/java/backend/BackendServer.java) on the
# loopback address. Usage: stubs/backend/start.sh [port, default 8080; 0 = any free] [seed file]
set -e
here="$(cd "$(dirname "$0")" && pwd)"
out="$(mktemp -d)"
javac -nowarn -d "$out" "$here"/src/main/java/backend/*.java
exec java -cp "$out" backend.BackendServer "${1:-8080}" "${2:-$here/seed.json}"
