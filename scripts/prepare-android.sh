#!/usr/bin/env bash
# What Maven can't make for an Android app: R.java with the compiled resources (Debian's aapt),
# and the classes of the AARs that maven-dependency-plugin copied to target/aars. The app's AARs
# go into target/classes, as an app carries its libraries; androidx.test's monitor stays a jar
# beside them for the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/generated-sources/r target/classes
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
cd target/aars
for aar in *.aar; do
    jar xf "$aar" classes.jar
    mv classes.jar "${aar%.aar}.jar"
    case "$aar" in
        monitor-*) ;;
        *) (cd ../classes && jar xf "../aars/${aar%.aar}.jar" && rm -rf META-INF/MANIFEST.MF) ;;
    esac
done
