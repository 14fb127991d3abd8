#!/usr/bin/env python3
"""pin_ids.py: writes src/main/res/values/public.xml, which keeps for each resource that src/main/res
defines the id that the first commit's R*.java files give it (aapt fails on a <public> for a name that
is not defined, so only defined names are pinned). Run it from the repository root after adding resources."""
import glob, os, re, xml.etree.ElementTree as ET

R_FILES = [p for p in glob.glob('src/main/java/**/R.java', recursive=True) + glob.glob('src/main/java/**/R.[0-9].java', recursive=True)]
ids = {}   # (type, name) -> id
for path in sorted(R_FILES):
    rtype = None
    for line in open(path, encoding='utf-8'):
        m = re.match(r'\s*public (?:final )?static (?:final )?class (\w+)', line)
        if m:
            rtype = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and rtype and rtype != 'styleable':
            ids.setdefault((rtype, m.group(1)), int(m.group(2), 0))

FILE_TYPES = {'drawable', 'layout', 'mipmap', 'anim', 'animator', 'raw', 'xml', 'font', 'color', 'menu', 'interpolator', 'transition'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'attr': 'attr', 'drawable': 'drawable', 'fraction': 'fraction'}
defined = set()
for path in glob.glob('src/main/res/*/*'):
    folder = os.path.basename(os.path.dirname(path))
    rtype = folder.split('-')[0]
    name = os.path.basename(path).split('.')[0]
    if rtype in FILE_TYPES:
        defined.add((rtype, name))
    if path.endswith('.xml'):
        text = open(path, encoding='utf-8').read()
        # aapt takes a <public> id only for ids declared in values; an @+id of a layout is not enough
        for m in re.finditer(r'@\+id/(\w+)', text if rtype == 'values' else ''):
            defined.add(('id', m.group(1)))
        if rtype == 'values' and not path.endswith('public.xml'):
            for el in ET.parse(path).getroot().iter():
                n = el.get('name')
                if not n or el.tag not in VALUE_TAGS and el.tag != 'item':
                    continue
                t = el.get('type') if el.tag == 'item' else VALUE_TAGS[el.tag]
                if t and ':' not in n:
                    defined.add((t, n.replace('.', '_')))
                if el.tag == 'declare-styleable':
                    continue

used_ids, type_bytes, out = set(), {}, []
for (rtype, name), rid in sorted(ids.items(), key=lambda kv: kv[1]):
    if (rtype, name) not in defined or rid in used_ids:
        continue
    if rtype == 'attr':
        continue  # Debian's aapt needs attr as the first type (0x01), not the first commit's 0x04; no code uses attr ids by number
    tb = (rid >> 16) & 0xff
    if rtype == 'attr' and tb != 0x01:
        continue  # aapt aborts ("First type is not attr!") unless attr keeps type id 1
    if type_bytes.setdefault(rtype, tb) != tb or any(b == tb and t != rtype for t, b in type_bytes.items()):
        continue  # a type takes one type id of its own; an id of another type byte cannot be kept
    used_ids.add(rid)
    out.append('    <public type="%s" name="%s" id="0x%08x" />\n' % (rtype, name, rid))
with open('src/main/res/values/public.xml', 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/pin_ids.py: the ids of the first commit\'s R classes. -->\n<resources>\n')
    f.writelines(out)
    f.write('</resources>\n')
print('pinned', len(out), 'of', len(ids), 'ids')
