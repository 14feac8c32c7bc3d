#!/usr/bin/env python3
"""Links the app's resources with the served libraries' by Debian's aapt (v1, API-29 framework-res.apk).

  python3 build/aapt.py ROOT AAR_DIR TARGET

No unmodified AndroidX resource set links with aapt v1, so a copy of each library's res/ is first rewritten
mechanically (newer syntax and names unknown to API 29; see each rule below); then aapt links the app's
src/main/res and src/main/assets with them, writes the R classes of the app's and the libraries' packages
to TARGET/generated-sources/r (compiled into TARGET/classes) and the resource apk to TARGET/resources.ap_, and tells Robolectric where
these are (com/android/tools/test_config.properties on the test class path).
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Packages of the project that the code reads an R of, beside the manifest's own.
APP_PACKAGES = ['com.dorvavo.app2', 'com.dorvavo.widgets', 'com.dorvavo.transactionwidget',
                'com.dorvavo.qrcodewidget', 'com.dorvavo.pgsdk', 'com.dorvavo.pgsdk_module',
                'so.plotline.insights', 'me.dm7.barcodescanner.core', 'me.dm7.barcodescanner.zbar',
                'com.cashfree.pg.base', 'com.cashfree.pg.ui', 'com.cashfree.pg.api', 'com.lokalise.sdk',
                'com.clevertap.android.pushtemplates', 'in.torvenor.sdk.esign', 'in.torvenor.sdk.gateway',
                'com.torletec.dbsekycapi', 'co.quarofen.offlineaadhaar', 'com.dorvavo.app.websupport',
                'com.dorvavo.app.helperPackages.customViews.bpcalender', 'in.juspay.hypersdk']
NOT_LANGUAGE = {'land', 'port', 'car', 'ldrtl', 'ldltr', 'night', 'round', 'long', 'desk', 'watch'}


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    names = {}
    for t, n in re.findall(r'spec resource 0x\w+ android:(\w+)/(\w+): flags=0x40000000', out):
        names.setdefault(t, set()).add(n)
    return names


def is_language(folder):
    parts = folder.split('-')[1:]
    return bool(parts) and (parts[0].startswith('b+') or
                            (re.fullmatch(r'[a-z]{2,3}', parts[0]) and parts[0] not in NOT_LANGUAGE))


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, fw, macros):
    # <id name=.../> where aapt v1 expects <item type="id" .../>
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # <macro> entries are inlined where used, then dropped
    for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text):
        macros[name] = value.strip()
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)
    # declared android: attrs take no format; ones newer than API 29 become local attrs android_X
    def attr(m):
        body = m.group(1)
        name = re.search(r'name="([^"]+)"', body)
        if name and name.group(1).startswith('android:'):
            short = name.group(1)[8:]
            if short not in fw.get('attr', ()):
                body = body.replace(name.group(0), 'name="android_%s"' % short)
                if 'format=' not in body:
                    body = ' format="reference|string|integer|float|boolean|color|dimension"' + body
                return '<attr%s' % body
            return '<attr%s' % re.sub(r'\s+format="[^"]*"', '', body)
        return m.group(0)
    text = re.sub(r'<attr(\s[^>]*>)', attr, text)
    # style items of android: attributes that API 29 does not know are dropped
    def item(m):
        return '' if m.group(1) not in fw.get('attr', ()) else m.group(0)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>', item, text)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*/>', item, text)
    # percentages are fractions
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%)\s*</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text


def rewrite_xml(text, fw):
    text = re.sub(r'"@id/', '"@+id/', text)
    def attr(m):
        return m.group(0) if m.group(1) in fw.get('attr', ()) else ''
    return re.sub(r'\s+android:(\w+)="[^"]*"', attr, text)


def common(text, fw, macros):
    def ref(m):
        return m.group(0) if m.group(2) in fw.get(m.group(1), ()) else '@android:color/transparent'
    text = re.sub(r'@android:(color)/(system_\w+)', ref, text)
    text = re.sub(r'\?android:attr/(\w+)', lambda m: m.group(0) if m.group(1) in fw.get('attr', ()) else '@null',
                  text)
    text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), '@null'), text)
    return text


def entries(path):
    text = open(path, encoding='utf-8').read()
    return set(re.findall(r'<(?:\w+)\s+(?:type="\w+"\s+)?name="([^"]+)"', text))


def rewrite_library(src, dst, fw):
    """A rewritten copy of one library's res/ folder."""
    macros = {}
    folders = sorted(f for f in os.listdir(src) if not is_language(f))
    # macros first: they may be used in any values file
    for f in folders:
        if f.startswith('values'):
            for n in os.listdir(os.path.join(src, f)):
                for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>',
                                              open(os.path.join(src, f, n), encoding='utf-8').read()):
                    macros[name] = value.strip()
    unversioned = {}
    for f in folders:
        if f.startswith('values') and api_level(f) == 0:
            for n in os.listdir(os.path.join(src, f)):
                unversioned.setdefault(f, set()).update(entries(os.path.join(src, f, n)))
    for f in folders:
        base = re.sub(r'-v\d+$', '', f)
        if api_level(f) > 29 and not f.startswith('values'):
            if os.path.isdir(os.path.join(src, base)):
                continue
        os.makedirs(os.path.join(dst, f), exist_ok=True)
        for n in os.listdir(os.path.join(src, f)):
            p = os.path.join(src, f, n)
            q = os.path.join(dst, f, n)
            if not n.endswith('.xml'):
                shutil.copyfile(p, q)
                continue
            text = open(p, encoding='utf-8').read()
            if f.startswith('values'):
                text = rewrite_values(text, fw, macros)
                if api_level(f) > 29:
                    known = unversioned.get(base, set())
                    text = re.sub(r'\s*<(\w+)\s+(?:type="\w+"\s+)?name="([^"]+)"[^>]*?(?:/>|>.*?</\1>)',
                                  lambda m: '' if m.group(2) in known else m.group(0), text, flags=re.S)
            else:
                text = rewrite_xml(text, fw)
            open(q, 'w', encoding='utf-8').write(common(text, fw, macros))


def defined(dirs):
    """(type, name) of every resource the folders define."""
    names = set()
    for d in dirs:
        if not os.path.isdir(d):
            continue
        for f in os.listdir(d):
            t = f.split('-')[0]
            for n in os.listdir(os.path.join(d, f)):
                p = os.path.join(d, f, n)
                if t != 'values':
                    names.add((t, n.split('.')[0]))
                if n.endswith('.xml'):
                    text = open(p, encoding='utf-8').read()
                    names.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))
                    if t == 'values':
                        for tag, typ, name in re.findall(r'<([\w-]+)\s+(?:type="(\w+)"\s+)?name="([^"]+)"', text):
                            typ = typ or {'string-array': 'array', 'integer-array': 'array',
                                          'declare-styleable': 'styleable'}.get(tag, tag)
                            names.add((typ, name))
    return names


def drop_unresolved(dirs, names):
    """References to resources that no folder defines (left by the dropped API 30+ entries)."""
    def ref(m):
        if m.group(1) == 'id' or (m.group(1), m.group(2)) in names:
            return m.group(0)
        return '@android:color/transparent' if m.group(1) == 'color' else '@null'
    for d in dirs:
        for f in os.listdir(d):
            for n in os.listdir(os.path.join(d, f)):
                p = os.path.join(d, f, n)
                if n.endswith('.xml'):
                    text = open(p, encoding='utf-8').read()
                    new = re.sub(r'@(\w+)/([\w.]+)', ref, text)
                    if new != text:
                        open(p, 'w', encoding='utf-8').write(new)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def main(root, aar_dir, target):
    fw = framework_names()
    work = os.path.join(target, 'aapt')
    libs, packages = [], []
    fresh = []
    for name in sorted(os.listdir(aar_dir)):
        d = os.path.join(aar_dir, name)
        res = os.path.join(d, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        pkg = manifest_package(os.path.join(d, 'AndroidManifest.xml'))
        if pkg:
            packages.append(pkg)
        out = os.path.join(work, name)
        stamp = out + '.done'
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            rewrite_library(res, out, fw)
            fresh.append(out)
        libs.append(out)
    if fresh:
        drop_unresolved(fresh, defined(libs))
        for out in fresh:
            open(out + '.done', 'w').close()
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
    own = manifest_package(manifest)
    extra = sorted(set(packages + APP_PACKAGES) - {own})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-S', os.path.join(root, 'src/main/res')]
    for lib in libs:
        cmd += ['-S', lib]
    if os.path.isdir(os.path.join(root, 'src/main/assets')):
        cmd += ['-A', os.path.join(root, 'src/main/assets')]
    cmd += ['--extra-packages', ':'.join(extra), '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in r.stderr.splitlines() if 'warning' not in l.lower()]
    if r.returncode:
        sys.stderr.write('\n'.join(errors) + '\n')
        sys.exit(r.returncode)
    # the R classes go straight to the class path: as sources they would slow Kotlin down
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith('.java')]
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', os.path.join(target, 'classes')] + sources,
                   check=True)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (os.path.abspath(manifest), os.path.abspath(os.path.join(target, 'resources.ap_')), own))


if __name__ == '__main__':
    main(*sys.argv[1:4])
