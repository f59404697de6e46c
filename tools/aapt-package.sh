#!/usr/bin/env bash
# Compile the app's res/ plus the res/ of every unpacked AAR with Debian's aapt (v1):
#   -> $TARGET/generated-sources/r/**/R.java  for the app package and every library package
#      that has resources (AAR R.txt non-empty), like AGP's non-namespaced R classes
#   -> $TARGET/aapt/resources.ap_            binary resources + manifest, for Robolectric
#   -> $TARGET/aapt/AndroidManifest.xml      copy of the manifest (android_merged_manifest)
# usage: aapt-package.sh MANIFEST APP_RES AARS_DIR TARGET_DIR FRAMEWORK_RES_APK [EXTRA_APP_PKGS]
#   EXTRA_APP_PKGS: more packages (colon-separated) that get an R class of the app's own res
set -euo pipefail
MANIFEST=$1 APP_RES=$2 AARS=$3 TARGET=$4 FRAMEWORK=$5 EXTRA_APP=${6:-}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK (apt-get install android-framework-res)" >&2; exit 1; }

OUT_R="$TARGET/generated-sources/r"
OUT_APK="$TARGET/aapt"
stamp="$OUT_APK/.stamp"
# skip when nothing changed (keeps incremental builds fast)
if [ -f "$stamp" ] && [ -z "$(find "$MANIFEST" "$APP_RES" "$AARS" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$OUT_R" "$OUT_APK"; mkdir -p "$OUT_R" "$OUT_APK"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
res_args=(-S "$APP_RES")
pkgs=()
[ -n "$EXTRA_APP" ] && IFS=: read -r -a pkgs <<< "$EXTRA_APP"
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res="$d/res"
    # aapt2-only shorthand <id name="x"/> -> aapt1's <item name="x" type="id"/>
    if grep -qlE '<id[[:space:]]' "$d"/res/values*/*.xml 2>/dev/null; then
      res="$OUT_APK/res-fixed/$(basename "$d")"
      mkdir -p "$res"; cp -r "$d/res/." "$res/"
      sed -i -E 's#<id[[:space:]]+name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' "$res"/values*/*.xml
    fi
    res_args+=(-S "$res")
  fi
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then
    pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$OUT_R" ${extra:+--extra-packages "$extra"} \
  -F "$OUT_APK/resources.ap_" -0 arsc
set +x
cp "$MANIFEST" "$OUT_APK/AndroidManifest.xml"
touch "$stamp"
echo "aapt: R.java for $app_pkg + $(echo "${pkgs[@]}" | wc -w) library packages, $(( ${#res_args[@]} / 2 )) res dirs"
