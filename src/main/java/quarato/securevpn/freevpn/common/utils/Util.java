package quarato.securevpn.freevpn.common.utils;

public final class Util {
    public static final Util INSTANCE = new Util();

    private Util() {
    }

    // Tries the name itself, then "ic_" + name, then "ic_" + its first character
    public final Integer getResId(String name) {
        if (name == null) {
            return null;
        }
        // -1 means no resource matched, which triggers the next fallback.
        int resId = UtilKt.toResId(name);
        if (resId == -1) {
            resId = UtilKt.toResId("ic_" + name);
        }
        // Example: "wifi" tries "wifi", then "ic_wifi", then "ic_w". An empty name throws here.
        return resId == -1 ? UtilKt.toResId("ic_" + name.subSequence(0, 1)) : resId;
    }
}
