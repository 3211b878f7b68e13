"""unpack.py LIBDIR AARDIR OUTJAR: unpacks each AAR of LIBDIR into AARDIR/<name>/ and merges the classes of its
classes.jar and libs/*.jar, and of each plain jar of LIBDIR, into OUTJAR (the first copy of a class wins).
For aapt 1 the AARs' res is mended: <id name=".."/> tags become <item type="id" .../>, a declare-styleable keeps
one <attr> of each name and no format on android: attrs, and each @+id of a layout is declared in values."""
import os, re, sys, zipfile

def styleable(match):
    names, out = set(), []
    for attr in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', re.sub(r'<!--.*?-->', '', match.group(2), flags=re.S), re.S):
        name = re.search(r'name="([^"]+)"', attr).group(1)
        if name in names:
            continue
        names.add(name)
        out.append(re.sub(r'\s+format="[^"]*"', '', attr) if name.startswith('android:') else attr)
    return match.group(1) + '\n'.join(out) + '</declare-styleable>'

def mend_res(res):
    if not os.path.isdir(res):
        return
    ids = set()
    for folder in os.listdir(res):
        for xml in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, xml)
            if not xml.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            ids.update(re.findall(r'@\+id/(\w+)', text))
            if not folder.startswith('values'):
                continue
            fixed = re.sub(r'<id name=', '<item type="id" name=', text)
            fixed = re.sub(r'(<declare-styleable\b[^>]*(?<!/)>)(.*?)</declare-styleable>', styleable, fixed, flags=re.S)
            if fixed != text:
                open(path, 'w', encoding='utf-8').write(fixed)
    if ids:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'zz_layout_ids.xml'), 'w') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))

libdir, aardir, out = sys.argv[1:4]
jars = []
for name in sorted(os.listdir(libdir)):
    path = os.path.join(libdir, name)
    if name.endswith('.aar'):
        dest = os.path.join(aardir, name[:-4])
        with zipfile.ZipFile(path) as z:
            z.extractall(dest)
        mend_res(os.path.join(dest, 'res'))
        jars.append(os.path.join(dest, 'classes.jar'))
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    elif name.endswith('.jar'):
        jars.append(path)
seen = set()
with zipfile.ZipFile(out + '.tmp', 'w', zipfile.ZIP_DEFLATED) as merged:
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if entry.endswith('/') or entry in seen or entry.startswith('META-INF/MANIFEST'):
                    continue
                seen.add(entry)
                merged.writestr(entry, z.read(entry))
os.replace(out + '.tmp', out)
