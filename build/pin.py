#!/usr/bin/env python3
"""Writes res/values/public.xml: for each resource the build defines, the number the first commit's R files give.

Usage: pin.py <folder of a first aapt pass's R.java> <public.xml to write>
"""
import pathlib, re, sys

SRC = pathlib.Path('src/main/java')
# file -> resource type of its constants (a file may also hold nested classes named by type)
R_FILES = {
    'com/tools/app/R.java': None,
    'com/tools/app/R$id.java': 'id',
    'com/tools/app/base/R$drawable.java': 'drawable',
    'com/tools/app/base/R$string.java': 'string',
    'com/google/android/material/R$drawable.java': 'drawable',
}
CONST = re.compile(r'\b(?:public static final int\s+)?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')


def given():
    pins = {}
    for path, rtype in R_FILES.items():
        text = (SRC / path).read_text(encoding='utf-8')
        current = rtype
        for line in text.splitlines():
            m = re.search(r'\bclass\s+(\w+)\s*\{', line)
            if m and rtype is None and m.group(1) != 'R':
                current = m.group(1)
            m = CONST.search(line)
            if m and current:
                pins.setdefault(current, {})[m.group(1)] = int(m.group(2), 0)
    return pins


def defined(folder):
    names, rtype = {}, None
    for r in pathlib.Path(folder).rglob('R.java'):
        for line in r.read_text(encoding='utf-8').splitlines():
            m = re.search(r'public static final class (\w+)', line)
            if m:
                rtype = m.group(1)
            m = re.search(r'public static final int (\w+)=', line)
            if m and rtype:
                names.setdefault(rtype, set()).add(m.group(1))
    return names


def main():
    pins, have = given(), defined(sys.argv[1])
    lines, used = [], set()
    for rtype in sorted(pins):
        for name, number in sorted(pins[rtype].items(), key=lambda kv: kv[1]):
            if name in have.get(rtype, ()) and number not in used:
                used.add(number)
                lines.append(f'  <public type="{rtype}" name="{name}" id="0x{number:08x}"/>')
    out = pathlib.Path(sys.argv[2])
    out.parent.mkdir(parents=True, exist_ok=True)
    out.write_text('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/pin.py at each build. -->\n'
                   '<resources>\n' + '\n'.join(lines) + '\n</resources>\n', encoding='utf-8')


main()
