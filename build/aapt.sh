#!/bin/bash
# aapt.sh FRAMEWORK_APK BASEDIR APP_PACKAGES AAR_INDEX
# R.java for the manifest package and the app's other packages (APP_PACKAGES, ':'-separated), plus
# target/resources.ap_, from src/main/res and the AARs' res (first -S wins). Each AAR package gets an R
# whose nested classes extend the app's, so that the libraries' classes find their ids at run time.
set -euo pipefail
fw=$1; base=$2; app=$3; index=$4
gen="$base/target/generated-sources/r"
args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw"
      -J "$gen" -F "$base/target/resources.ap_" -S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
own=$(tr '\n' ' ' < "$base/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
libs=()
while read -r pkg dir; do
  # the support library's resources stand again, in other formats, in AndroidX: only AndroidX's are linked
  case "$pkg" in android.support.*|android.arch.*) ;; *) [ -d "$dir/res" ] && args+=(-S "$dir/res") ;; esac
  libs+=("$pkg")
done < "$index"
rm -rf "$gen"; mkdir -p "$gen"
aapt "${args[@]}" --extra-packages "$app"
main="$gen/${own//.//}/R.java"
sed -i 's/public static final class /public static class /' "$main"
classes=$(sed -n 's/^    public static class \([a-z_]*\) {$/\1/p' "$main")
IFS=':' read -ra apps <<< "$app"
for pkg in $(printf '%s\n' "${libs[@]}" | awk '!seen[$0]++'); do
  case " $own ${apps[*]} " in *" $pkg "*) continue ;; esac
  out="$gen/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"
    echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $own.R.$c {}"; done
    echo "}"; } > "$out"
done
