#!/usr/bin/env python3
"""Resolve androidx/AAR dependency graphs the way Gradle would, and write a flat,
pinned Maven POM (a "lock") for them.

Why: androidx POMs are written for Gradle. Their KMP "root" artifacts (ui, runtime,
lifecycle-viewmodel-compose, ...) redirect to "-android" variants only in Gradle Module
Metadata (.module files); their POMs use exact version ranges ([1.7.6]) and wrong
<type>s (jar for AARs), so Maven's own transitive resolution either fails ("Could not
resolve version conflict") or picks ancient AARs (ui:aar:1.0.1) next to new ones.

What: reads Gradle Module Metadata where published (else the POM), picks the Android
(androidJvm, else jvm) runtime variant, follows "available-at", applies
"highest version wins" plus dependency constraints (alignment), and writes
<module>/pom.xml listing every resolved artifact with <type> aar|jar and a *:*
exclusion, so Maven only downloads exactly this set.

Metadata files are fetched with Maven itself (batches of dependency:resolve on a
throw-away POM), so the ordinary client and its configured registry are used.

usage: python3 tools/resolve_android_deps.py            (reads tools/android-deps.txt
                                                          and tools/android-test-deps.txt)
"""
import json
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

# ---------------------------------------------------------------- versions
def vkey(v):
    """Gradle-like ordering: 1.0.0-alpha01 < 1.0.0-beta01 < 1.0.0-rc01 < 1.0.0."""
    m = re.match(r"^([0-9.]+)(?:[-.]?(.*))?$", v)
    if not m:
        return ((0,), (0, v))
    nums = tuple(int(x) for x in m.group(1).strip(".").split(".") if x != "")
    nums = nums + (0,) * (4 - len(nums))
    q = (m.group(2) or "").lower()
    if not q or q in ("final", "release", "ga"):
        qk = (9, "")
    elif q.startswith("alpha"):
        qk = (1, q)
    elif q.startswith("beta"):
        qk = (2, q)
    elif q.startswith("rc"):
        qk = (3, q)
    else:
        qk = (4, q)  # e.g. "android", "jre", "robolectric-..." : treat as release-ish
    return (nums, qk)


def newer(a, b):
    return vkey(a) > vkey(b)


def clean_version(spec):
    """GMM version dict or POM string -> one concrete version."""
    if isinstance(spec, dict):
        spec = spec.get("strictly") or spec.get("requires") or spec.get("prefers") or ""
    spec = (spec or "").strip()
    m = re.match(r"^[\[(]([^,\])]*)(?:,([^\])]*))?[\])]$", spec)
    if m:  # range: exact [x] -> x, otherwise the lower bound (or upper if no lower)
        lo, hi = m.group(1).strip(), (m.group(2) or "").strip()
        return lo or hi
    return spec

# ---------------------------------------------------------------- fetching
def local_path(g, a, v, ext, classifier=None):
    name = f"{a}-{v}" + (f"-{classifier}" if classifier else "") + f".{ext}"
    return os.path.join(M2, g.replace(".", "/"), a, v, name)


def mvn_fetch(coords):
    """coords: list of (g, a, v, ext). Downloads them into ~/.m2 with Maven."""
    coords = [c for c in coords if not os.path.exists(local_path(*c))]
    if not coords:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{e}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>"
        for g, a, v, e in coords)
    pom = ("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
           "<groupId>tmp</groupId><artifactId>fetch</artifactId><version>0</version>"
           "<packaging>pom</packaging>"
           f"<dependencies>{deps}</dependencies></project>")
    with tempfile.TemporaryDirectory() as d:
        p = os.path.join(d, "pom.xml")
        open(p, "w").write(pom)
        r = subprocess.run(["mvn", "-B", "-q", "-f", p, "dependency:resolve"],
                           stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0 and len(coords) > 1:
        for c in coords:  # find the culprit(s) one by one
            mvn_fetch([c])
    elif r.returncode != 0:
        sys.stderr.write(f"  not served: {':'.join(coords[0])}\n")

# ---------------------------------------------------------------- metadata
META = {}  # (g,a,v) -> dict(deps=[(g,a,v,excl)], constraints=[(g,a,v)], files=[(ext,classifier)], platforms=[(g,a,v)])

ANDROID_PREFS = ["androidJvm", "jvm", None]


def pick_variant(variants):
    libs = [v for v in variants
            if v.get("attributes", {}).get("org.gradle.category", "library") in ("library",)
            and v.get("attributes", {}).get("org.gradle.usage") == "java-runtime"
            and v.get("attributes", {}).get("org.gradle.docstype") is None]
    if not libs:
        libs = [v for v in variants
                if v.get("attributes", {}).get("org.gradle.usage") in ("java-runtime", "java-api")
                and v.get("attributes", {}).get("org.gradle.category", "library") == "library"]
    for pref in ANDROID_PREFS:
        cand = [v for v in libs
                if v.get("attributes", {}).get("org.jetbrains.kotlin.platform.type") == pref]
        if cand:
            # guava style: prefer the android environment
            cand.sort(key=lambda v: v.get("attributes", {}).get("org.gradle.jvm.environment") != "android")
            return cand[0]
    return libs[0] if libs else None


def parse_module(g, a, v, path):
    d = json.load(open(path))
    var = pick_variant(d.get("variants", []))
    if var is None:
        return {"deps": [], "constraints": [], "files": [], "platforms": [], "redirect": None}
    if "available-at" in var:
        t = var["available-at"]
        return {"deps": [], "constraints": [], "files": [], "platforms": [],
                "redirect": (t["group"], t["module"], t["version"])}
    deps, plats = [], []
    for dep in var.get("dependencies", []):
        dv = clean_version(dep.get("version", {}))
        excl = {(x.get("group", "*"), x.get("module", "*")) for x in dep.get("excludes", [])}
        if dep.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
            plats.append((dep["group"], dep["module"], dv))
            continue
        deps.append((dep["group"], dep["module"], dv, frozenset(excl)))
    cons = [(c["group"], c["module"], clean_version(c.get("version", {})))
            for c in var.get("dependencyConstraints", [])]
    files = []
    for f in var.get("files", []):
        url = f["url"]
        ext = url.rsplit(".", 1)[-1]
        base = f"{a}-{v}"
        stem = url[: -(len(ext) + 1)]
        classifier = stem[len(base) + 1:] if stem.startswith(base + "-") else None
        files.append((ext, classifier))
    return {"deps": deps, "constraints": cons, "files": files, "platforms": plats, "redirect": None}


def pom_tree(path):
    t = ET.parse(path).getroot()
    return t


def pom_props(root, g, a, v):
    props = {"project.version": v, "project.groupId": g, "project.artifactId": a,
             "pom.version": v, "version": v}
    pe = root.find(f"{NS}parent")
    parent = None
    if pe is not None:
        pg, pa, pv = (pe.findtext(f"{NS}{k}") for k in ("groupId", "artifactId", "version"))
        parent = (pg, pa, pv)
        props["project.parent.version"] = pv
    pr = root.find(f"{NS}properties")
    if pr is not None:
        for c in pr:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    return props, parent


def interp(s, props):
    for _ in range(5):
        s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        if s2 == s:
            break
        s = s2
    return s


def parse_pom(g, a, v, path, need):
    root = pom_tree(path)
    props, parent = pom_props(root, g, a, v)
    managed = {}
    # walk the parent chain for properties + dependencyManagement (shallow, enough for Google POMs)
    chain = []
    while parent:
        pp = local_path(parent[0], parent[1], parent[2], "pom")
        if not os.path.exists(pp):
            need.add((parent[0], parent[1], parent[2], "pom"))
            return None
        proot = pom_tree(pp)
        pprops, pparent = pom_props(proot, *parent)
        chain.append((proot, pprops))
        parent = pparent
    for proot, pprops in reversed(chain):
        for k, val in pprops.items():
            props.setdefault(k, val)
    for proot, _ in reversed(chain + [(root, props)]):
        dm = proot.find(f"{NS}dependencyManagement/{NS}dependencies")
        if dm is not None:
            for d in dm.findall(f"{NS}dependency"):
                managed[(interp(d.findtext(f"{NS}groupId"), props),
                         interp(d.findtext(f"{NS}artifactId"), props))] = interp(d.findtext(f"{NS}version"), props)
    packaging = interp(root.findtext(f"{NS}packaging") or "jar", props)
    deps = []
    ds = root.find(f"{NS}dependencies")
    if ds is not None:
        for d in ds.findall(f"{NS}dependency"):
            scope = (d.findtext(f"{NS}scope") or "compile").strip()
            if scope not in ("compile", "runtime") or (d.findtext(f"{NS}optional") or "").strip() == "true":
                continue
            dg = interp(d.findtext(f"{NS}groupId"), props)
            da = interp(d.findtext(f"{NS}artifactId"), props)
            dv = interp(d.findtext(f"{NS}version") or managed.get((dg, da), ""), props)
            excl = frozenset((interp(x.findtext(f"{NS}groupId"), props), interp(x.findtext(f"{NS}artifactId"), props))
                             for x in d.findall(f"{NS}exclusions/{NS}exclusion"))
            if dv:
                deps.append((dg, da, clean_version(dv), excl))
    files = [] if packaging == "pom" else [("aar" if packaging == "aar" else "jar", None)]
    return {"deps": deps, "constraints": [], "files": files, "platforms": [], "redirect": None}


def metadata(g, a, v, need):
    key = (g, a, v)
    if key in META:
        return META[key]
    pom = local_path(g, a, v, "pom")
    if not os.path.exists(pom):
        need.add((g, a, v, "pom"))
        return None
    text = open(pom, encoding="utf-8", errors="replace").read()
    if "published-with-gradle-metadata" in text:
        mod = local_path(g, a, v, "module")
        if not os.path.exists(mod):
            need.add((g, a, v, "module"))
            return None
        m = parse_module(g, a, v, mod)
    else:
        m = parse_pom(g, a, v, pom, need)
        if m is None:
            return None
    META[key] = m
    return m

# ---------------------------------------------------------------- resolution
UNAVAILABLE = set()


def resolve(roots, forced=None):
    """roots: [(g,a,v)]. Returns {(g,a): ((g,a,v), files)} for the runtime graph.

    Highest version wins; dependency constraints (androidx aligns its families with
    them) raise versions of modules that are in the graph. Metadata of versions that
    lose is fetched only when met first; a missing one is tolerated unless selected."""
    forced = forced or {}
    selected = {}
    for it in range(60):
        need = set()
        req, creq = dict(selected), {}
        result = {}
        done = {}
        queue = [(g, a, v, frozenset()) for g, a, v in roots]

        def bump(table, ga, v):
            if v and (ga not in table or newer(v, table[ga])):
                table[ga] = v

        for g, a, v, _ in queue:
            bump(req, (g, a), v)
        while queue:
            g, a, v, excl = queue.pop(0)
            ga = (g, a)
            bump(req, ga, v)
            v = forced.get(ga) or req[ga]
            if done.get(ga) == v:
                continue
            done[ga] = v
            if (g, a, v) in UNAVAILABLE:
                continue
            m = metadata(g, a, v, need)
            if m is None:
                continue
            if m["redirect"]:  # KMP root -> platform module: an ordinary edge, so versions unify
                rg, ra, rv = m["redirect"]
                queue.append((rg, ra, rv, excl))
                result[ga] = ((g, a, v), [])
                continue
            result[ga] = ((g, a, v), m["files"])
            for pg, pa, pv in m["platforms"]:
                pm = metadata(pg, pa, pv, need)
                if pm:
                    for cg, ca, cv in pm["constraints"]:
                        bump(creq, (cg, ca), cv)
            for cg, ca, cv in m["constraints"]:
                bump(creq, (cg, ca), cv)
            for dg, da, dv, dex in m["deps"]:
                if (dg, da) in excl or (dg, "*") in excl or ("*", "*") in excl:
                    continue
                queue.append((dg, da, dv, excl | dex))
        if need:
            need -= {c for c in need if (c[0], c[1], c[2]) in UNAVAILABLE}
        if need:
            print(f"  fetching {len(need)} metadata files ...", flush=True)
            mvn_fetch(sorted(c for c in need if c[3] == "pom"))
            mvn_fetch(sorted(c for c in need if c[3] == "module"))
            for c in need:
                if not os.path.exists(local_path(*c)):
                    UNAVAILABLE.add((c[0], c[1], c[2]))
            continue
        new_sel = {}
        for ga in done:
            v = req.get(ga)
            c = creq.get(ga)
            new_sel[ga] = forced.get(ga) or (c if c and (not v or newer(c, v)) else v)
        if new_sel == {k: selected.get(k) for k in new_sel}:
            bad = [f"{k[0]}:{k[1]}:{v}" for k, v in new_sel.items()
                   if (k[0], k[1], v) in UNAVAILABLE and done.get(k) == v]
            if bad:
                sys.exit("selected versions whose metadata cannot be fetched: " + ", ".join(bad))
            # keep only what the final versions reach
            return {k: x for k, x in result.items() if x[0][2] == new_sel.get(k)}, new_sel
        selected.update(new_sel)
    sys.exit("resolution did not converge")

# ---------------------------------------------------------------- output
POM_HEAD = """<?xml version="1.0" encoding="UTF-8"?>
<!-- GENERATED by tools/resolve_android_deps.py from tools/{src}: do not edit by hand. -->
<project xmlns="http://maven.apache.org/POM/4.0.0" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
         xsi:schemaLocation="http://maven.apache.org/POM/4.0.0 https://maven.apache.org/xsd/maven-4.0.0.xsd">
  <modelVersion>4.0.0</modelVersion>
  <parent>
    <groupId>network.columba</groupId>
    <artifactId>columba-parent</artifactId>
    <version>1.0-SNAPSHOT</version>
  </parent>
  <artifactId>{artifact}</artifactId>
  <packaging>jar</packaging>
  <description>Classes of all AARs below (transitively resolved, Gradle-style) unpacked into
    target/classes; plain jars are passed on as ordinary compile dependencies.</description>
  <dependencies>
"""
POM_TAIL = """  </dependencies>
  <build>
    <plugins>
      <plugin>
        <groupId>org.apache.maven.plugins</groupId>
        <artifactId>maven-dependency-plugin</artifactId>
        <executions>
          <execution>
            <id>copy-aars</id>
            <phase>generate-resources</phase>
            <goals><goal>copy-dependencies</goal></goals>
            <configuration>
              <includeTypes>aar</includeTypes>
              <outputDirectory>${project.build.directory}/aar-files</outputDirectory>
            </configuration>
          </execution>
        </executions>
      </plugin>
      <plugin>
        <groupId>org.apache.maven.plugins</groupId>
        <artifactId>maven-antrun-plugin</artifactId>
        <executions>
          <execution>
            <id>explode-aars</id>
            <phase>process-resources</phase>
            <goals><goal>run</goal></goals>
            <configuration>
              <target>
                <exec executable="bash" failonerror="true">
                  <arg value="${project.basedir}/../tools/explode-aars.sh"/>
                  <arg value="${project.build.directory}/aar-files"/>
                  <arg value="${project.build.directory}/aars"/>
                  <arg value="${project.build.outputDirectory}"/>
                </exec>
              </target>
            </configuration>
          </execution>
        </executions>
      </plugin>
    </plugins>
  </build>
</project>
"""


def write_pom(module, src, entries):
    out = [POM_HEAD.format(src=src, artifact=module)]
    for (g, a), (owner, files) in sorted(entries.items()):
        og, oa, ov = owner
        for ext, classifier in files:
            out.append(
                f"    <dependency><groupId>{og}</groupId><artifactId>{oa}</artifactId><version>{ov}</version>"
                + (f"<classifier>{classifier}</classifier>" if classifier else "")
                + f"<type>{ext}</type>"
                + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n")
    out.append(POM_TAIL)
    os.makedirs(os.path.join(ROOT, module), exist_ok=True)
    open(os.path.join(ROOT, module, "pom.xml"), "w").write("".join(out))


def read_roots(name):
    roots, skip, forced = [], set(), {}
    for line in open(os.path.join(HERE, name)):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        if line.startswith("!"):          # "!group:artifact" : provided elsewhere (e.g. by the app POM)
            g, a = line[1:].split(":")[:2]
            skip.add((g, a))
        elif line.startswith("="):        # "=group:artifact:version" : force this version
            g, a, v = line[1:].split(":")
            forced[(g, a)] = v
        else:
            g, a, v = line.split(":")
            roots.append((g, a, v))
    return roots, skip, forced


def main():
    main_roots, main_skip, main_forced = read_roots("android-deps.txt")
    print("resolving main ...")
    main_res, _ = resolve(main_roots, main_forced)
    main_res = {k: x for k, x in main_res.items() if k not in main_skip and x[1]}
    write_pom("android-deps", "android-deps.txt", main_res)
    test_roots, test_skip, test_forced = read_roots("android-test-deps.txt")
    print("resolving test (main + test roots together) ...")
    all_res, _ = resolve(main_roots + test_roots, {**main_forced, **test_forced})
    test_only = {}
    for k, x in all_res.items():
        if k in main_skip or k in test_skip or not x[1]:
            continue
        if k in main_res:
            if main_res[k][0] != x[0]:
                print(f"  WARNING: test graph wants {k[0]}:{k[1]}:{x[0][2]} but main has {main_res[k][0][2]}")
            continue
        test_only[k] = x
    write_pom("android-test-deps", "android-test-deps.txt", test_only)
    for name, res in (("main", main_res), ("test-only", test_only)):
        aars = sum(1 for x in res.values() for f in x[1] if f[0] == "aar")
        print(f"{name}: {len(res)} modules, {aars} AARs")
        for (g, a), (o, files) in sorted(res.items()):
            print(f"   {o[0]}:{o[1]}:{o[2]} {','.join(e for e, _ in files)}")


if __name__ == "__main__":
    main()
