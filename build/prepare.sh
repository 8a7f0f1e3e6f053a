#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml):
#  1. copies src/main/java less the files named in build/left-out.txt (or in $LEFT_OUT) to target/src, which both
#     compilers read;
#  2. explodes the AARs that copy-dependencies put in target/aar and target/aar-test, and puts their classes
#     on the main and test class paths;
#  3. rewrites the AARs' values for Debian's aapt v1 and collects every @+id of all layouts;
#  4. writes src/main/res/values/public.xml: the numbers the first commit's R files give, for each resource
#     the build defines;
#  5. runs aapt over the app's res and every AAR's res: R classes for the app and the extra packages into
#     target/generated-sources/r, and the resource package Robolectric loads, target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf $T/src && mkdir -p $T/src
cp -r src/main/java/. $T/src/
sed -e '/^\s*#/d' -e '/^\s*$/d' "${LEFT_OUT:-build/left-out.txt}" | while read -r f; do rm -f "$T/src/$f"; done

# 2. AARs
explode() { # folder of .aar files, class output folder
  local dir=$1 out=$2
  mkdir -p "$out"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    local name x
    name=$(basename "$aar" .aar)
    x=$T/aar-x/$name
    if [ ! -d "$x" ]; then
      mkdir -p "$x" && unzip -qo "$aar" -d "$x"
      fix_values "$x"
      if { unzip -p "$x/classes.jar" 2>/dev/null || true; } | grep -aq 'android/support/'; then python3 build/jetify.py "$x/classes.jar"; fi
    fi
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
  done
  rm -f "$out/META-INF/MANIFEST.MF"
}
fix_values() { # aapt v1 reads neither <id name>, nor format on android: attrs, nor percent dimens, nor API 30+ folders
  local x=$1
  [ -d "$x/res" ] || return 0
  find "$x/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  find "$x/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
    -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
}
explode $T/aar $T/classes
explode $T/aar-test $T/test-classes

# 3. the resource folders and the ids of all layouts
RES=(src/main/res)
PKGS=(com.tools.app com.tools.app.base com.tools.pay com.callaren.phonelogin com.mobile.auth com.huawei.hms.pay)
for aar in $T/aar/*.aar; do
  x=$T/aar-x/$(basename "$aar" .aar)
  [ -d "$x/res" ] && RES+=("$x/res")
  PKGS+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p $T/aapt-ids/values
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  find "${RES[@]}" -path '*/layout*' -name '*.xml' -exec grep -ho '@+id/[A-Za-z0-9_]*' {} + | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > $T/aapt-ids/values/ids.xml

# 4. pinned numbers: a first aapt pass tells which resources the build defines
aapt_run() { # R output folder, extra args
  local out=$1; shift
  rm -rf "$out" && mkdir -p "$out"
  local sargs=()
  for r in "${RES[@]}"; do sargs+=(-S "$r"); done
  aapt package -f -m --auto-add-overlay --no-version-vectors -J "$out" -M src/main/AndroidManifest.xml \
    "${sargs[@]}" -S $T/aapt-ids -I $FRAMEWORK "$@"
}
PUBLIC=src/main/res/values/public.xml
mv -f $PUBLIC $T/public.xml.old 2>/dev/null || true
if aapt_run $T/r-first >/dev/null; then
  python3 build/pin.py $T/r-first $PUBLIC
else
  mv -f $T/public.xml.old $PUBLIC 2>/dev/null || true
  exit 1
fi

# 5. the R classes and the resource package (with the app's assets); a pin that aapt finds undefined (an enum
#    value's id) is dropped
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
for try in 1 2 3; do
  if aapt_run $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PKGS[*]}")" "${ASSETS[@]}" -F $T/resources.ap_ 2>$T/aapt.log; then
    exit 0
  fi
  undefined=$(grep -o 'Public symbol [a-z]*/[A-Za-z0-9_]* declared here is not defined' $T/aapt.log | cut -d' ' -f3 || true)
  [ -n "$undefined" ] || break
  for u in $undefined; do sed -i "/<public type=\"${u%%/*}\" name=\"${u#*/}\" /d" $PUBLIC; done
done
cat $T/aapt.log >&2
exit 1
