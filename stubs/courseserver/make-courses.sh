#!/bin/bash
# Writes the course files (course/<name>.txt) from src/<name>.json and one short spoken WAV per
# sound URL the sources name (sound/<name>.wav). Needs openssl, espeak-ng and sox.
# Course text = Base64(16-byte IV || AES-256-CBC/PKCS5 of the UTF-8 JSON), key = SHA-256 of the key
# string below (the app's StoragePaths.decryptedKey).
set -euo pipefail
cd "$(dirname "$0")"
KEY_STRING='qb6u+sqU7r7imdCC6xTjrRUThUS+B5s/1lFaEk12dqo='
KEY_HEX=$(printf '%s' "$KEY_STRING" | sha256sum | cut -c1-64)
rm -rf course sound
mkdir -p course sound

for src in src/*.json; do
	iv=$(openssl rand -hex 16)
	{ printf "$(sed 's/../\\x&/g' <<<"$iv")"; openssl enc -aes-256-cbc -K "$KEY_HEX" -iv "$iv" -in "$src"; } \
		| base64 -w0 > "course/$(basename "$src" .json).txt"
done
# 56 random bytes: an IV and a ciphertext that is no whole number of AES blocks, so it never decrypts.
openssl rand 56 | base64 -w0 > course/badcourse.txt

# Each sound speaks its word (the file name up to "_"), 8 kHz mono, at most 0.9 s. URLs ending in "/0" mean "no audio".
tmp=$(mktemp --suffix=.wav)
for name in $(grep -oh 'http://localhost:8765/sound/[^"]*\.wav' src/*.json | sed 's#.*/##; s#\.wav$##' | sort -u); do
	espeak-ng -s 200 -w "$tmp" "${name%%_*}"
	sox -V1 "$tmp" -r 8000 -c 1 -b 8 "sound/$name.wav" trim 0 0.9
done
rm -f "$tmp"
