#!/usr/bin/env bash
# Turns the AAR dependencies listed by `dependency:build-classpath` into something plain Maven can use:
#  1. unpacks each AAR into target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
#  2. compiles src/main/res + the res/ of every AAR with ONE aapt v1 call (app first, then AARs in
#     Maven's dependency order), generating R.java for the app and for every AAR package with resources
#  3. writes com/android/tools/test_config.properties for Robolectric's binary resource mode
# usage: android-res.sh <src/main> <aar-classpath.txt> <target dir> <classes dir> <java.home>
set -euo pipefail
MAIN=$(cd "$1" && pwd); CP_FILE=$2; JAVA_HOME_DIR=${5:-}
TARGET=$(mkdir -p "$3" && cd "$3" && pwd); CLASSES=$(mkdir -p "$4" && cd "$4" && pwd)
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }

xunzip() {  # xunzip <zip> <dest>  (unzip if installed, else the JDK's jar tool)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && "${JAVA_HOME_DIR:+$JAVA_HOME_DIR/bin/}jar" xf "$1"); fi
}
# AAR res/ is written for aapt2; rewrite the aapt2-only forms that aapt v1 rejects:
#   <id name="x"/>                                 -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/>    -> <attr name="android:alpha"/> (declare-styleable)
#   "@id/x" forward references in layouts etc. (aapt2 pre-collects ids, aapt v1 doesn't) -> "@+id/x"
fix_res_for_aapt1() {
  find "$1" -path '*/res/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
    -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
  find "$1" -name '*.xml' ! -path '*/res/values*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
}
manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

APP_PKG=$(manifest_package "$MAIN/AndroidManifest.xml")
AAR_ROOT="$TARGET/aar"; OUT="$TARGET/android-res"
mkdir -p "$AAR_ROOT"
FRESH=0; [ -f "$CLASSES/.aar-classes" ] || FRESH=1      # target/classes wiped -> re-extract everything
RES_ARGS=(); [ -d "$MAIN/res" ] && RES_ARGS+=(-S "$MAIN/res")   # left-most -S wins: app first
PKGS=()
IFS=: read -r -a AAR_FILES < <(tr -d '\n' < "$CP_FILE"; echo)
for aar in "${AAR_FILES[@]}"; do
  [ -n "$aar" ] || continue
  d="$AAR_ROOT/$(basename "$aar" .aar)"
  if [ $FRESH = 1 ] || [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; xunzip "$aar" "$d"
    [ -d "$d/res" ] && fix_res_for_aapt1 "$d/res"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && xunzip "$j" "$CLASSES"; done
    touch "$d/.unpacked"
  fi
  pkg=$(manifest_package "$d/AndroidManifest.xml")
  has_res=0
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); has_res=1; fi
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && { [ $has_res = 1 ] || [ -s "$d/R.txt" ]; }; then PKGS+=("$pkg"); fi
done
touch "$CLASSES/.aar-classes"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk 'NF && !seen[$0]++' | paste -sd: -)

rm -rf "$OUT/r"; mkdir -p "$OUT/r" "$OUT/assets" "$OUT/test-config/com/android/tools"
ASSETS="$OUT/assets"; [ -d "$MAIN/assets" ] && ASSETS="$MAIN/assets"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" -A "$ASSETS" \
  -J "$OUT/r" ${EXTRA:+--extra-packages "$EXTRA"} -F "$OUT/resources.ap_"

cat > "$OUT/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MAIN/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: ${#AAR_FILES[@]} AARs, $((${#RES_ARGS[@]} / 2)) res dirs, R classes for $APP_PKG + $(tr ':' '\n' <<< "$EXTRA" | grep -c .) library packages"
