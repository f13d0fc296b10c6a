#!/bin/bash
# Builds the app (aapt + Kotlin/Java), starts the backend stand-in (stubs/server) and runs the
# Robolectric tests against it; the server is stopped on exit. Extra arguments go to Maven.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/prepare-android.sh
bash stubs/server/start.sh target/server
trap 'bash stubs/server/stop.sh target/server' EXIT
mvn -B test "$@"
