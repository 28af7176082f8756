#!/usr/bin/env bash
# Interim: copies the files of src/main/java that compile so far (tools/interim-sources.txt, one
# path pattern a line) to target/interim-src, the source directory until every file compiles.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/interim-src; mkdir -p target/interim-src
cd src/main/java
while read -r pattern; do
  [ -z "$pattern" ] && continue
  for f in $pattern; do [ -f "$f" ] && cp --parents "$f" ../../../target/interim-src/; done
done < ../../../tools/interim-sources.txt
