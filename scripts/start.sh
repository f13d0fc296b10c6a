#!/bin/bash
# Starts the program: the backend stand-in, then the app under Robolectric (its host here) from
# its launcher; prints which screen is up and saves a screenshot under target/screenshots.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/prepare-android.sh
bash stubs/server/start.sh target/server
trap 'bash stubs/server/stop.sh target/server' EXIT
mvn -B -q test -Dtest=com.lorderel.host.StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
