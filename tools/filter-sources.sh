#!/usr/bin/env bash
# Copies src/main/java into the build's source folder, leaving out the files named in
# build/excluded/*.txt (one path relative to src/main/java a line; '#' starts a comment).
# usage: filter-sources.sh SRC_DIR EXCLUDED_DIR OUT_DIR
set -euo pipefail
SRC=$1 EXCL=$2 OUT=$3
mkdir -p "$OUT"
list="$OUT.excluded"
cat "$EXCL"/*.txt 2>/dev/null | sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's#^#/#' | sort -u > "$list"
rsync -a --delete --delete-excluded --exclude-from="$list" "$SRC/" "$OUT/"
echo "filter-sources: $(find "$OUT" -type f | wc -l) files in, $(wc -l < "$list") left out"
