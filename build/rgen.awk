# The R of one library: the symbols of its R.txt, with the ids that the app's R.txt gives them.
NR == FNR { key = $2 " " $3; val = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", val); v[key] = val; k[key] = $1; next }
{ key = $2 " " $3
  if (!(key in v) || (key in seen)) next
  seen[key] = 1
  if (!($2 in body)) types[++nt] = $2
  body[$2] = body[$2] "    public static final " k[key] " " $3 " = " v[key] ";\n" }
END { printf "package %s;\n\npublic final class R {\n", pkg
  for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
  print "}" }
