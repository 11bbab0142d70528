#!/bin/sh
# Run by Maven (exec-maven-plugin, phase initialize), after dependency:copy-dependencies put every AAR into
# target/aar with stripped versions.
# 1. Unpacks each AAR: its classes.jar goes into target/classes (so javac and Robolectric see it), its res/
#    stays in target/aar/NAME/res for aapt.
# 2. Packs the app's resources (plus the AAR resources that library code reads through its own R) into
#    target/resources.ap_, which Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
# 3. Writes R.java for every package whose R is not hand-written, one aapt run per package (Debian's aapt
#    writes every R.java to the root of -J otherwise); the ids are the same on every run.
# 4. Makes the self-signed certificate that the backend replacement serves and the tests trust, for every
#    host named in stubs/host/hosts.
set -e
mkdir -p target/classes target/generated-sources/r
cd target/aar
for f in *.aar; do
  d=${f%.aar}; mkdir -p "$d"
  (cd "$d" && jar xf "../$f" classes.jar res 2>/dev/null || true)
  [ -f "$d/classes.jar" ] && (cd ../classes && jar xf "../aar/$d/classes.jar")
done
cd ../..
res="-S src/main/res -S target/aar/recyclerview/res -S target/aar/core/res"
fw=/usr/share/android-framework-res/framework-res.apk
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml $res -I $fw -F target/resources.ap_
for p in com.pelnefen.game.fcm com.vallavan.lib androidx.recyclerview androidx.core; do
  out=target/generated-sources/r/$(echo $p | tr . /); mkdir -p $out
  aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml $res -I $fw -J $out --custom-package $p
done
if [ ! -f target/stub.p12 ] || [ stubs/host/hosts -nt target/stub.p12 ]; then
  rm -f target/stub.p12
  san=$(grep -v '^#' stubs/host/hosts | tr ' ' '\n' | grep -v '^127\.' | grep . | sed 's/^/dns:/' | paste -sd, -)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub" -ext "SAN=$san" \
    -keystore target/stub.p12 -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
fi
