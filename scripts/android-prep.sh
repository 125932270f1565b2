#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes into the output directories, and runs
# Debian's aapt over the app's and the libraries' resources to make the R classes and the
# resources apk that Robolectric loads (binary resource mode).
#   android-prep.sh <basedir> <target> <local-repo>
set -euo pipefail
base=$1 target=$2 repo=$3
aar=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
mkdir -p "$aar" "$target/classes" "$target/test-classes"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t main_aars < <(read_list "$aar/main.list")
mapfile -t test_aars < <(read_list "$aar/test.list")

# Directory name of an AAR: <groupId>_<artifactId>-<version>, from its path in the local repository.
dir_of() {
  local rel=${1#"$repo"/} ; rel=${rel%/*}            # group/path/artifact/version
  local version=${rel##*/}; rel=${rel%/*}
  local artifact=${rel##*/}; local group=${rel%/*}
  echo "$aar/${group//\//.}_$artifact-$version"
}

# When the AAR set changes, stale library classes must not survive.
stamp=$aar/set.stamp
newset=$(printf '%s\n' "${main_aars[@]}" "--" "${test_aars[@]}" | md5sum | cut -d' ' -f1)
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$newset" ]; then
  rm -rf "$target/classes" "$target/test-classes" "$target/maven-status" "$aar"/*/
  mkdir -p "$target/classes" "$target/test-classes"
  fresh=1
else
  fresh=0
fi

# Rewrites the few aapt2-only resource forms aapt v1 cannot read.
rewrite_res() {
  local res=$1
  # res/*-v30 and newer reference framework resources aapt's framework-res.apk lacks
  find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
  find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)-.*' -exec rm -rf {} + 2>/dev/null || true
  find "$res" -type f -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
  find "$res" -type f -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#"@id/#"@+id/#g'
}

unpack() { # aar file, classes destination
  local file=$1 dest=$2 dir
  dir=$(dir_of "$file")
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$file" -d "$dir"
    [ -d "$dir/res" ] && rewrite_res "$dir/res"
    fresh=1
  fi
  if [ "$fresh" = 1 ]; then
    local jar
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      extract_jar "$jar" "$dest"
    done
  fi
}

extract_jar() { # jar, destination; META-INF/services files are appended, not overwritten
  local jar=$1 dest=$2 tmp
  tmp=$(mktemp -d)
  unzip -q -o "$jar" -d "$tmp" -x 'META-INF/MANIFEST.MF' 2>/dev/null || unzip -q -o "$jar" -d "$tmp"
  rm -f "$tmp/module-info.class" "$tmp/META-INF/MANIFEST.MF"
  if [ -d "$tmp/META-INF/services" ]; then
    mkdir -p "$dest/META-INF/services"
    for s in "$tmp"/META-INF/services/*; do cat "$s" >> "$dest/META-INF/services/${s##*/}"; done
    rm -rf "$tmp/META-INF/services"
  fi
  cp -r "$tmp"/. "$dest"/
  rm -rf "$tmp"
}

declare -A in_main=()
for f in "${main_aars[@]}"; do in_main[$f]=1; unpack "$f" "$target/classes"; done
for f in "${test_aars[@]}"; do [ -n "${in_main[$f]:-}" ] || unpack "$f" "$target/test-classes"; done
echo "$newset" > "$stamp"

# aapt: app resources first (the first -S wins), then each library's, in Maven's order.
res_args=(-S "$base/src/main/res")
packages=()
for f in "${main_aars[@]}"; do
  dir=$(dir_of "$f")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  [ -f "$dir/R.txt" ] && [ ! -s "$dir/R.txt" ] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

inputs=$( { find "$base/src/main/res" "$base/src/main/assets" -type f 2>/dev/null; echo "$manifest"; } | sort | xargs -r md5sum | md5sum | cut -d' ' -f1)
gen=$target/generated-sources/aapt
apk=$target/robolectric/resources.ap_
if [ "$fresh" = 1 ] || [ ! -f "$aar/res.stamp" ] || [ "$(cat "$aar/res.stamp")" != "$inputs$newset" ] || [ ! -f "$apk" ]; then
  rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
  assets=()
  [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
  aapt package -f -m --auto-add-overlay --no-crunch -M "$manifest" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$gen" --extra-packages "$extra" -F "$apk"
  echo "$inputs$newset" > "$aar/res.stamp"
fi

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
cfg=$target/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$cfg")"
content="android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$pkg"
if [ ! -f "$cfg" ] || [ "$(cat "$cfg")" != "$content" ]; then printf '%s\n' "$content" > "$cfg"; fi
