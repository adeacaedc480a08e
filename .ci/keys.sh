#!/usr/bin/env bash
# Makes the server stand-in's TLS key (target/server.p12) for every https host the app names, and a
# trust store holding its certificate (target/trust.p12, target/server.pem) for the app's JVM.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
[ -f "$target/trust.p12" ] && exit 0
mkdir -p "$target"
san=$(grep -rhoE 'https://[A-Za-z0-9.-]+' src/main/java | sort -u | sed 's|https://|dns:|' | paste -sd, -)
keytool -genkeypair -alias portal -keyalg RSA -keysize 2048 -validity 3650 -dname CN=portal-stand-in \
    -ext "SAN=$san" -keystore "$target/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias portal -keystore "$target/server.p12" -storepass changeit -file "$target/server.pem"
keytool -importcert -noprompt -alias portal -file "$target/server.pem" -keystore "$target/trust.p12" \
    -storetype PKCS12 -storepass changeit
