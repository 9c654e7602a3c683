#!/usr/bin/env bash
# Self-signed cert for the HTTPS test server (server keystore + client truststore); idempotent.
#   usage: test-ssl.sh <keytool> <out dir>
set -euo pipefail
KEYTOOL=$1; OUT=$2
[ -f "$OUT/truststore.p12" ] && exit 0
quiet() { local o; o=$("$@" 2>&1) || { echo "$o" >&2; return 1; }; }
mkdir -p "$OUT"; rm -f "$OUT"/*.p12 "$OUT"/server.crt
quiet "$KEYTOOL" -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=backend.example" -ext "SAN=dns:backend.example,dns:messaging.example,dns:portal.example,dns:sistema.example,dns:reports.example,dns:localhost,ip:127.0.0.1" \
  -keystore "$OUT/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
quiet "$KEYTOOL" -exportcert -alias server -keystore "$OUT/server.p12" -storepass changeit -file "$OUT/server.crt"
quiet "$KEYTOOL" -importcert -noprompt -alias server -file "$OUT/server.crt" \
  -keystore "$OUT/truststore.p12" -storetype PKCS12 -storepass changeit
