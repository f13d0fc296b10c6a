#!/bin/bash
# Starts the backend stand-in (server.js) for the app's three hosts on this machine, without changing the app:
# makes a CA and a certificate for api.fitness-service.example, api.sample-fitness.example and
# api.app-server.example, a Java truststore (<dir>/truststore.p12, password changeit) and a hosts file
# (<dir>/hosts, for -Djdk.net.hosts.file) mapping them to 127.0.0.1, then runs the server in the background on
# 443 (REST, Apple page, media) and 85 (socket.io): pid in <dir>/server.pid, log in <dir>/server.log.
# Usage: [BIND_ADDRESS=127.0.0.N] stubs/server/start.sh [dir]   (default target/server under the project root and
# 127.0.0.1; another loopback address lets a second server run beside the first; needs npm ci first)
set -euo pipefail
HERE="$(cd "$(dirname "$0")" && pwd)"
ROOT="$(cd "$HERE/../.." && pwd)"
DIR="${1:-$ROOT/target/server}"
mkdir -p "$DIR" && DIR="$(cd "$DIR" && pwd)"
NAMES=(api.fitness-service.example api.sample-fitness.example api.app-server.example)

bash "$HERE/stop.sh" "$DIR" >/dev/null 2>&1 || true

if [ ! -s "$DIR/truststore.p12" ] || [ ! -s "$DIR/ca.pem" ] || [ ! -s "$DIR/server.crt" ] || [ ! -s "$DIR/server.key" ]; then
  rm -f "$DIR"/ca.* "$DIR"/server.* "$DIR/truststore.p12"
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=Backend stand-in test CA" \
    -addext "basicConstraints=critical,CA:TRUE" -addext "keyUsage=critical,keyCertSign,cRLSign" \
    -keyout "$DIR/ca.key" -out "$DIR/ca.pem" 2>/dev/null
  openssl req -newkey rsa:2048 -nodes -subj "/CN=${NAMES[0]}" -keyout "$DIR/server.key" -out "$DIR/server.csr" 2>/dev/null
  printf 'basicConstraints=CA:FALSE\nkeyUsage=critical,digitalSignature,keyEncipherment\nextendedKeyUsage=serverAuth\nsubjectAltName=%s\n' \
    "$(printf 'DNS:%s,' "${NAMES[@]}" | sed 's/,$//')" > "$DIR/server.ext"
  openssl x509 -req -in "$DIR/server.csr" -CA "$DIR/ca.pem" -CAkey "$DIR/ca.key" -CAcreateserial -days 825 \
    -extfile "$DIR/server.ext" -out "$DIR/server.crt" 2>/dev/null
  keytool -importcert -noprompt -alias backend-stand-in-ca -file "$DIR/ca.pem" \
    -keystore "$DIR/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
export BIND_ADDRESS="${BIND_ADDRESS:-127.0.0.1}"
{ echo "127.0.0.1 localhost"; echo "$BIND_ADDRESS ${NAMES[*]}"; } > "$DIR/hosts"

node "$HERE/server.js" "$DIR" > "$DIR/server.log" 2>&1 &
echo $! > "$DIR/server.pid"
for _ in $(seq 1 100); do
  if grep -q '^stand-in listening' "$DIR/server.log"; then
    echo "backend stand-in up (pid $(cat "$DIR/server.pid")): https://${NAMES[0]} :443, socket.io :85; files in $DIR"
    exit 0
  fi
  kill -0 "$(cat "$DIR/server.pid")" 2>/dev/null || break
  sleep 0.1
done
echo "backend stand-in did not start; log follows:" >&2
cat "$DIR/server.log" >&2
exit 1
