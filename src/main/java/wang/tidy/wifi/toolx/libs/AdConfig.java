/*
 * Holds one ad unit's settings in five fields that are set once in the constructor and never
 * change. It also holds three shared static sets, two of tier numbers and one of network names,
 * which are reachable both as static fields and through Companion. Construction rejects a null
 * code, type, group or placement by throwing from the Kotlin runtime check. Tier is a primitive
 * and accepts any int. Nothing in the class ties tier to HIGH_TIERS or LOW_TIERS, so any
 * membership test happens outside it.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {

    /**
     * Single shared instance. The null argument picks the synthetic constructor, which only
     * delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Every value in this set also appears in LOW_TIERS, so a tier that passes a HIGH_TIERS check
     * also passes a LOW_TIERS check.
     */
    public static final Set<Integer> HIGH_TIERS = SetUtilsKt.setOf((Object[]) new Integer[]{
        200,
        201,
        202,
        203,
        230,
        231,
        247
    });
    public static final Set<Integer> LOW_TIERS = SetUtilsKt.setOf((Object[]) new Integer[]{
        200,
        201,
        202,
        203,
        210,
        211,
        212,
        213,
        214,
        215,
        217,
        241,
        243,
        247,
        220,
        221,
        223,
        230,
        231
    });
    public static final Set<String> NETWORKS = SetUtilsKt.setOf(new String[]{"adMob", "ironSource", "appLovin"});
    public final String code;
    public final String group;
    public final String placement;
    public final int tier;
    public final String type;

    public AdConfig(String code, String type, String group, int tier, String placement) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(placement, "placement");
        this.code = code;
        this.type = type;
        this.group = group;
        this.tier = tier;
        this.placement = placement;
    }

    /**
     * The $cp accessors let Companion's getters read the static sets, so both paths return the
     * same set instances.
     */
    public static final Set<String> getNETWORKS$cp() {
        return NETWORKS;
    }

    public static final Set<Integer> getHIGH_TIERS$cp() {
        return HIGH_TIERS;
    }

    public static final Set<Integer> getLOW_TIERS$cp() {
        return LOW_TIERS;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getGroup() {
        return this.group;
    }

    public final String getPlacement() {
        return this.placement;
    }

    public final int getTier() {
        return this.tier;
    }

    public final String getType() {
        return this.type;
    }

    public static final class  Companion  {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Set<String> getNETWORKS() {
            return AdConfig.getNETWORKS$cp();
        }

        public final Set<Integer> getHIGH_TIERS() {
            return AdConfig.getHIGH_TIERS$cp();
        }

        public final Set<Integer> getLOW_TIERS() {
            return AdConfig.getLOW_TIERS$cp();
        }
    }

    @Override
    public String toString() {
        // Example: code "a", type "b", group "c", tier 5 and placement "d" give code:a, type:b,
        // group:c, tier:5 , placement:d, with a space before the last comma.
        return "code:" + this.code + ", type:" + this.type + ", group:" + this.group + ", tier:" + this.tier + " , placement:" + this.placement;
    }

}
