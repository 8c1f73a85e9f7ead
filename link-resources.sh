#!/bin/sh
# Compiles src/main/res with aapt2 and links it with the manifest into target/resources.apk,
# keeping the resource ids that src/main/java/ma/carsys/agent/R.java gives (a style's dots stand as underscores there).
set -e
mkdir -p target
awk '/static final class/ { type = $5 }
  /public static int/ { name = $4; if (type == "style") gsub(/_/, ".", name); sub(/;/, "", $6)
    printf "ma.carsys.agent:%s/%s = 0x%08x\n", type, name, $6 }' src/main/java/ma/carsys/agent/R.java > target/stable-ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids target/stable-ids.txt -o target/resources.apk target/res.zip
