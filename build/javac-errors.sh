#!/bin/sh
# The javac errors of the given Java files (default: every left-out Java file), compiled against the green
# build's classes and the libraries. Errors about left-out Kotlin classes are expected.
cd "$(dirname "$0")/.."
files="$*"
[ -n "$files" ] || files=$(grep '\.java$' sources-left-out.txt)
out=$(mktemp -d)
javac -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -d "$out" -implicit:none \
  -cp "build/app/target/classes:$(cat target/classpath.txt)" -sourcepath src/main/java:stubs $files
rm -rf "$out"
