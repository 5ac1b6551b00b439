#!/usr/bin/env python3
"""Writes the library's generated resources from R.java, the one list of its names and ids.

values/public.xml pins every field of R to its own id (with an <item type="id"> line for each view id),
values/dimens.xml gives _Nsdp and _minusNsdp N and -N dp, and each values-swWdp/dimens.xml gives them
N * W / BASE dp, for W from BASE up to TOP in steps of STEP.

Usage: generate_res.py R.java OUTPUT_RES_DIR
"""
import os
import re
import sys

BASE, STEP, TOP = 300, 30, 720


def fields(r_java):
    """Yields (type, name, id) for each int field of R's nested classes."""
    kind = None
    for line in open(r_java, encoding="utf-8"):
        cls = re.search(r"\bclass (\w+)", line)
        if cls and cls.group(1) != "R":
            kind = cls.group(1)
        field = re.search(r"\bint (\w+) = (\d+);", line)
        if field:
            yield kind, field.group(1), int(field.group(2))


def write(path, items):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        out.writelines("    %s\n" % item for item in items)
        out.write("</resources>\n")


def main(r_java, res):
    all_fields = list(fields(r_java))
    public = ['<public type="%s" name="%s" id="0x%08x"/>' % f for f in all_fields]
    public += ['<item type="id" name="%s"/>' % name for kind, name, _ in all_fields if kind == "id"]
    write(os.path.join(res, "values", "public.xml"), public)

    sizes = {}
    for kind, name, _ in all_fields:
        size = re.fullmatch(r"_(minus)?(\d+)sdp", name)
        if kind == "dimen" and size:
            sizes[name] = -int(size.group(2)) if size.group(1) else int(size.group(2))
    for folder, width in [("values", BASE)] + [("values-sw%ddp" % w, w) for w in range(BASE, TOP + 1, STEP)]:
        write(os.path.join(res, folder, "dimens.xml"),
              ['<dimen name="%s">%gdp</dimen>' % (name, n * width / BASE) for name, n in sizes.items()])


if __name__ == "__main__":
    main(*sys.argv[1:])
