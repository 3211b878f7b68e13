#!/usr/bin/env bash
# Prepares what Maven cannot: fetches the Android libraries of tools/libs/pom.xml, unpacks the AARs, links the
# app's resources with theirs by aapt 1 (Debian) into target/resources.ap_ and the R classes, and merges the
# libraries' classes into target/android-libs.jar (main) and target/test-libs.jar (Robolectric's AAR), and makes the
# certificate of the backend stand-in (target/backend.p12).
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/generated-sources/r
mvn -B -q -f tools/libs/pom.xml dependency:copy-dependencies -DoutputDirectory="$PWD/target/libs"
mvn -B -q dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar -DoutputDirectory="$PWD/target/test-libs"
python3 tools/unpack.py target/libs target/aar target/android-libs.jar
python3 tools/unpack.py target/test-libs target/aar target/test-libs.jar
res=() pkgs=()
for d in target/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "com.brirotix.offer:com.fenreria.taptime:${pkgs[*]}")
# the backend stand-in's certificate (stubs/server/backend), trusted by the test and start runs
[ -f target/backend.p12 ] || keytool -genkeypair -keystore target/backend.p12 -storetype PKCS12 -storepass changeit \
  -keypass changeit -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=127.0.0.1" \
  -ext "SAN=ip:127.0.0.1,dns:localhost"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FW" -F target/resources.ap_ -J target/generated-sources/r \
  --custom-package com.norsaren.promote --extra-packages "$extra"
