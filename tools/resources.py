#!/usr/bin/env python3
"""Links the app's resources with those of its AARs, as the build's generate-sources step.

Run by Maven (see pom.xml) from the project's root. It:
  1. unpacks each AAR that Maven copied to target/aar, puts its classes into target/classes, and copies its res/ into target/aar-res/, rewritten into the
     forms that Debian's aapt (v1, API 29 framework table) reads: <id> tags as <item type="id">,
     @macro references inlined, percentage dimens as fractions, forward @id references in layouts
     as @+id, and resource folders for API 30 and up left out;
  2. runs aapt once over src/main/res and those folders, writing R.java for the app's package and
     for each library package (so all share one set of ids) and the resource APK;
  3. puts android:lStar (API 31, absent from the API 29 table) back into the styleables that name it,
     so that the libraries' R fields for it exist at run time;
  4. writes com/android/tools/test_config.properties, which tells Robolectric where the manifest
     and the resource APK are.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'resources.ap_')
LSTAR = 16844359  # android.R.attr.lStar in android-all 15
NEW_QUALIFIER = re.compile(r'-v(3\d|[4-9]\d)($|-)')


# Three libraries (material-dialogs 0.9.6.0, materialprogressbar 1.4.2 and picasso 2.71828) are built on the old
# support library, which Maven Central doesn't serve; their classes and layouts are pointed at the
# AndroidX classes of the same names, as Jetifier does.
SUPPORT_TO_ANDROIDX = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v7/widget/LinearLayoutManager', 'androidx/recyclerview/widget/LinearLayoutManager'),
    ('android/support/v7/widget/GridLayoutManager', 'androidx/recyclerview/widget/GridLayoutManager'),
    ('android/support/v7/widget/', 'androidx/appcompat/widget/'),
    ('android/support/v4/util/SimpleArrayMap', 'androidx/collection/SimpleArrayMap'),
    ('android/support/v4/graphics/', 'androidx/core/graphics/'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/media/ExifInterface', 'androidx/exifinterface/media/ExifInterface'),
]


def to_androidx(text):
    for old, new in SUPPORT_TO_ANDROIDX:
        text = text.replace(old, new).replace(old.replace('/', '.'), new.replace('/', '.'))
    return text


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    if b'android/support/' not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = to_androidx(data[pos + 3:pos + 3 + length].decode('latin-1')).encode('latin-1')
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def sanitize(aar_dirs, out_root):
    macros = {}
    for d in aar_dirs:
        for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
            with open(f, encoding='utf-8') as fh:
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()):
                    macros[m.group(1)] = m.group(2)
    lstar = set()
    res_dirs = []
    for d in aar_dirs:
        res = os.path.join(d, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(out_root, os.path.relpath(d, os.path.join(TARGET, 'aar')).replace(os.sep, '.'))
        res_dirs.append(out)
        for folder in os.listdir(res):
            if NEW_QUALIFIER.search(folder):
                continue
            for fn in os.listdir(os.path.join(res, folder)):
                src = os.path.join(res, folder, fn)
                dst = os.path.join(out, folder, fn)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if not fn.endswith('.xml'):
                    shutil.copy(src, dst)
                    continue
                with open(src, encoding='utf-8') as fh:
                    s = fh.read()
                if folder.startswith('layout'):
                    s = to_androidx(s.replace('"@id/', '"@+id/'))
                s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
                s = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], s)
                s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
                s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
                for m in re.finditer(r'<declare-styleable name="([^"]+)">((?:(?!</declare-styleable>).)*)', s, re.S):
                    if 'name="android:lStar"' in m.group(2):
                        lstar.add(m.group(1).replace('.', '_'))
                s = re.sub(r'<attr name="android:lStar"\s*/>', '', s)
                with open(dst, 'w', encoding='utf-8') as fh:
                    fh.write(s)
    return res_dirs, lstar


def put_back_lstar(r_java, styleables):
    with open(r_java, encoding='utf-8') as fh:
        s = fh.read()
    for name in styleables:
        m = re.search(r'(public static (?:final )?int\[\] %s = \{)([^}]*)(\};)' % re.escape(name), s)
        if not m:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        pos = sum(1 for i in ids if i < LSTAR)
        ids.insert(pos, LSTAR)
        s = s[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + s[m.end(2):]

        def shift(f):
            n = int(f.group(2))
            return f.group(1) + str(n + 1 if n >= pos else n) + ';'
        s = re.sub(r'(public static (?:final )?int %s_[A-Za-z0-9_]+ = )(\d+);' % re.escape(name), shift, s)
        field = 'public static int %s_android_lStar = %d;' % (name, pos)
        s = s.replace(m.group(1), field + '\n        ' + m.group(1), 1)
    with open(r_java, 'w', encoding='utf-8') as fh:
        fh.write(s)


def main():
    aar_root = os.path.join(TARGET, 'aar')
    aar_dirs = []
    for aar in sorted(glob.glob(os.path.join(aar_root, '**', '*.aar'), recursive=True)):
        d = aar[:-len('.aar')]
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
        aar_dirs.append(d)
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    for d in aar_dirs:
        jar = os.path.join(d, 'classes.jar')
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('.class'):
                        dst = os.path.join(classes, n)
                        os.makedirs(os.path.dirname(dst), exist_ok=True)
                        with open(dst, 'wb') as fh:
                            fh.write(jetify(z.read(n)))
    packages = []
    for d in aar_dirs:
        with open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8') as fh:
            packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))
    out_root = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(out_root, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    res_dirs, lstar = sanitize(aar_dirs, out_root)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', GEN, '-F', APK,
           '--extra-packages', ':'.join(sorted(set(packages)))]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    for r_java in glob.glob(os.path.join(GEN, '**', 'R.java'), recursive=True):
        put_back_lstar(r_java, lstar)
    config_dir = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w', encoding='utf-8') as fh:
        fh.write('android_merged_manifest=%s\n' % MANIFEST)
        fh.write('android_resource_apk=%s\n' % APK)
        fh.write('android_merged_assets=%s\n' % assets)
        fh.write('android_custom_package=com.talrimex.telenormywallet\n')


if __name__ == '__main__':
    main()
