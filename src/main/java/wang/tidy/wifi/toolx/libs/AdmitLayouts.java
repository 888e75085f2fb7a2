/*
 * Exposes the ad framework's layout resources as named int constants, each taken from the app's
 * R.layout. One full-screen native activity layout comes first. It is followed by two families of
 * native ad templates, admit_max_ and admit_unified_, whose names pair up suffix for suffix. Code
 * that picks a template reads the field here, so a layout renamed in resources must be renamed
 * here too, or this class stops compiling.
 */
package wang.tidy.wifi.toolx.libs;

import wang.tidy.wifi.linkbox.R;

/**
 * Layouts of the ad framework: the full-screen native ad and the native ad templates (R.layout).
 */
public final class AdmitLayouts {
    /**
     * The only layout here outside the two template families.
     */
    public static final int activity_admit_full_native = R.layout.activity_admit_full_native;
    /**
     * The admit_max_ family has 22 entries, and each has an admit_unified_ twin with the same
     * suffix; the three medium_inter_ templates exist only in a _center form.
     */
    public static final int admit_max_medium_inter_full_center = R.layout.admit_max_medium_inter_full_center;
    public static final int admit_max_medium_inter_primary_center = R.layout.admit_max_medium_inter_primary_center;
    public static final int admit_max_medium_inter_secondary_center = R.layout.admit_max_medium_inter_secondary_center;
    /**
     * medium_primary_ comes in plain, _max and _plus forms, each in _center and _vertex, six
     * layouts in all.
     */
    public static final int admit_max_medium_primary_center = R.layout.admit_max_medium_primary_center;
    public static final int admit_max_medium_primary_max_center = R.layout.admit_max_medium_primary_max_center;
    public static final int admit_max_medium_primary_max_vertex = R.layout.admit_max_medium_primary_max_vertex;
    public static final int admit_max_medium_primary_plus_center = R.layout.admit_max_medium_primary_plus_center;
    public static final int admit_max_medium_primary_plus_vertex = R.layout.admit_max_medium_primary_plus_vertex;
    public static final int admit_max_medium_primary_vertex = R.layout.admit_max_medium_primary_vertex;
    /**
     * medium_secondary_ has a _center and a _vertex form, plus a _pro form that exists only as
     * _center.
     */
    public static final int admit_max_medium_secondary_center = R.layout.admit_max_medium_secondary_center;
    public static final int admit_max_medium_secondary_pro_center = R.layout.admit_max_medium_secondary_pro_center;
    public static final int admit_max_medium_secondary_vertex = R.layout.admit_max_medium_secondary_vertex;
    /**
     * medium_standard_ repeats the medium_primary_ pattern without the _max form: plain and _plus,
     * each in _center and _vertex.
     */
    public static final int admit_max_medium_standard_center = R.layout.admit_max_medium_standard_center;
    public static final int admit_max_medium_standard_plus_center = R.layout.admit_max_medium_standard_plus_center;
    public static final int admit_max_medium_standard_plus_vertex = R.layout.admit_max_medium_standard_plus_vertex;
    public static final int admit_max_medium_standard_vertex = R.layout.admit_max_medium_standard_vertex;
    /**
     * medium_tertiary_ has only the plain pair, _center and _vertex.
     */
    public static final int admit_max_medium_tertiary_center = R.layout.admit_max_medium_tertiary_center;
    public static final int admit_max_medium_tertiary_vertex = R.layout.admit_max_medium_tertiary_vertex;
    /**
     * The simple_ templates, light and standard, each have a _center and a _vertex form, four
     * layouts together.
     */
    public static final int admit_max_simple_light_center = R.layout.admit_max_simple_light_center;
    public static final int admit_max_simple_light_vertex = R.layout.admit_max_simple_light_vertex;
    public static final int admit_max_simple_standard_center = R.layout.admit_max_simple_standard_center;
    public static final int admit_max_simple_standard_vertex = R.layout.admit_max_simple_standard_vertex;
    /**
     * The admit_unified_ family follows the admit_max_ suffix order but has 23 entries, one more
     * than admit_max_.
     */
    public static final int admit_unified_medium_inter_full_center = R.layout.admit_unified_medium_inter_full_center;
    public static final int admit_unified_medium_inter_primary_center = R.layout.admit_unified_medium_inter_primary_center;
    public static final int admit_unified_medium_inter_secondary_center = R.layout.admit_unified_medium_inter_secondary_center;
    public static final int admit_unified_medium_primary_center = R.layout.admit_unified_medium_primary_center;
    /**
     * medium_primary_lite is the one suffix with no admit_max_ twin, and the only name ending in
     * neither _center nor _vertex.
     */
    public static final int admit_unified_medium_primary_lite = R.layout.admit_unified_medium_primary_lite;
    public static final int admit_unified_medium_primary_max_center = R.layout.admit_unified_medium_primary_max_center;
    public static final int admit_unified_medium_primary_max_vertex = R.layout.admit_unified_medium_primary_max_vertex;
    public static final int admit_unified_medium_primary_plus_center = R.layout.admit_unified_medium_primary_plus_center;
    public static final int admit_unified_medium_primary_plus_vertex = R.layout.admit_unified_medium_primary_plus_vertex;
    public static final int admit_unified_medium_primary_vertex = R.layout.admit_unified_medium_primary_vertex;
    public static final int admit_unified_medium_secondary_center = R.layout.admit_unified_medium_secondary_center;
    public static final int admit_unified_medium_secondary_pro_center = R.layout.admit_unified_medium_secondary_pro_center;
    public static final int admit_unified_medium_secondary_vertex = R.layout.admit_unified_medium_secondary_vertex;
    public static final int admit_unified_medium_standard_center = R.layout.admit_unified_medium_standard_center;
    public static final int admit_unified_medium_standard_plus_center = R.layout.admit_unified_medium_standard_plus_center;
    public static final int admit_unified_medium_standard_plus_vertex = R.layout.admit_unified_medium_standard_plus_vertex;
    public static final int admit_unified_medium_standard_vertex = R.layout.admit_unified_medium_standard_vertex;
    public static final int admit_unified_medium_tertiary_center = R.layout.admit_unified_medium_tertiary_center;
    public static final int admit_unified_medium_tertiary_vertex = R.layout.admit_unified_medium_tertiary_vertex;
    public static final int admit_unified_simple_light_center = R.layout.admit_unified_simple_light_center;
    public static final int admit_unified_simple_light_vertex = R.layout.admit_unified_simple_light_vertex;
    public static final int admit_unified_simple_standard_center = R.layout.admit_unified_simple_standard_center;
    public static final int admit_unified_simple_standard_vertex = R.layout.admit_unified_simple_standard_vertex;
}
