#!/usr/bin/env python3
"""aar_unpack.py ORDER_FILE UNPACK_DIR CLASSES_DIR OUT_FILE

Unpacks each AAR named in ORDER_FILE (a ':'-separated class path from dependency:build-classpath):
its classes.jar and libs/*.jar go into CLASSES_DIR, its res/ and manifest stay in UNPACK_DIR/NNN-name.
OUT_FILE gets one line per AAR: "<package> <unpacked dir>", in class-path order (aapt's -S order)."""
import io, os, re, shutil, sys, zipfile

order_file, unpack, classes, out = sys.argv[1:5]
order = open(order_file).read().strip()
stamp = os.path.join(unpack, '.order')
if not os.path.exists(stamp) or open(stamp).read() != order:
    shutil.rmtree(unpack, ignore_errors=True)
os.makedirs(unpack, exist_ok=True)
os.makedirs(classes, exist_ok=True)

def extract_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for info in jar.infolist():
            name = info.filename
            if info.is_dir() or name == 'META-INF/MANIFEST.MF' or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA)$', name):
                continue
            dest = os.path.join(classes, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(jar.read(info))

lines = []
for n, aar in enumerate(p for p in order.split(':') if p):
    d = os.path.join(unpack, '%03d-%s' % (n + 1, os.path.basename(aar)[:-4]))
    if not os.path.exists(os.path.join(d, '.done')):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
            for name in z.namelist():
                if name == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', name):
                    extract_jar(z.read(name))
        # aapt v1 does not know aapt2's <id name="x"/> shorthand in values files, nor a format given
        # to a framework attribute in a declare-styleable, nor a layout's @id/x ahead of its @+id/x
        for root, _, files in os.walk(os.path.join(d, 'res')):
            for f in files:
                p = os.path.join(root, f)
                if not f.endswith('.xml'):
                    continue
                s = open(p, encoding='utf-8').read()
                if '/values' in root:
                    t = re.sub(r'<id( +name="[^"]*")', r'<item type="id"\1', s).replace('</id>', '</item>')
                    t = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', t)
                else:
                    t = s.replace('"@id/', '"@+id/')
                if t != s:
                    open(p, 'w', encoding='utf-8').write(t)
        open(os.path.join(d, '.done'), 'w').close()
    manifest = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
    pkg = re.search(r'<manifest[^>]*\bpackage="([^"]+)"', manifest, re.S).group(1)
    lines.append('%s %s\n' % (pkg, d))
open(stamp, 'w').write(order)
open(out, 'w').writelines(lines)
