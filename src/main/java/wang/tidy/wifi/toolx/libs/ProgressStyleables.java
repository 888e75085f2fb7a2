/*
 * Static lookup table pairing nine int arrays with named index constants. Each constant named
 * Group_item holds a position in the array named Group, so ArcProgress[ArcProgress_arc_max] reads
 * element 4. In every group the indices run from 0 without gaps up to the array's length minus
 * one, so the constant counts and array lengths agree. All fields are public, static and
 * non-final, so any code can reassign them, and a changed value is seen by every reader.
 */
package wang.tidy.wifi.toolx.libs;

public final class ProgressStyleables {
    /**
     * With no initializer this takes Java's default of 0, as does the first constant of every
     * group.
     */
    public static int ArcProgress_arc_angle;
    public static int ArcProgress_arc_bottom_text = 1;
    public static int ArcProgress_arc_bottom_text_size = 2;
    public static int ArcProgress_arc_finished_color = 3;
    public static int ArcProgress_arc_max = 4;
    public static int ArcProgress_arc_progress = 5;
    public static int ArcProgress_arc_stroke_width = 6;
    public static int ArcProgress_arc_suffix_text = 7;
    public static int ArcProgress_arc_suffix_text_font = 8;
    public static int ArcProgress_arc_suffix_text_padding = 9;
    public static int ArcProgress_arc_suffix_text_size = 10;
    public static int ArcProgress_arc_text_color = 11;
    public static int ArcProgress_arc_text_size = 12;
    public static int ArcProgress_arc_unfinished_color = 13;
    /**
     * BaseRatingBar indices 0 to 12 address the 13 values of the BaseRatingBar array.
     */
    public static int BaseRatingBar_srb_clearRatingEnabled;
    public static int BaseRatingBar_srb_clickable = 1;
    public static int BaseRatingBar_srb_drawableEmpty = 2;
    public static int BaseRatingBar_srb_drawableFilled = 3;
    public static int BaseRatingBar_srb_isIndicator = 4;
    public static int BaseRatingBar_srb_minimumStars = 5;
    public static int BaseRatingBar_srb_numStars = 6;
    public static int BaseRatingBar_srb_rating = 7;
    public static int BaseRatingBar_srb_scrollable = 8;
    public static int BaseRatingBar_srb_starHeight = 9;
    public static int BaseRatingBar_srb_starPadding = 10;
    public static int BaseRatingBar_srb_starWidth = 11;
    public static int BaseRatingBar_srb_stepSize = 12;
    /**
     * CircleProgress indices 0 to 7 match that array's eight values.
     */
    public static int CircleProgress_circle_finished_color;
    public static int CircleProgress_circle_max = 1;
    public static int CircleProgress_circle_prefix_text = 2;
    public static int CircleProgress_circle_progress = 3;
    public static int CircleProgress_circle_suffix_text = 4;
    public static int CircleProgress_circle_text_color = 5;
    public static int CircleProgress_circle_text_size = 6;
    public static int CircleProgress_circle_unfinished_color = 7;
    /**
     * CircularProgressBar indices 0 to 15 cover its 16 values.
     */
    public static int CircularProgressBar_cpb_background_progressbar_color;
    public static int CircularProgressBar_cpb_background_progressbar_color_direction = 1;
    public static int CircularProgressBar_cpb_background_progressbar_color_end = 2;
    public static int CircularProgressBar_cpb_background_progressbar_color_start = 3;
    public static int CircularProgressBar_cpb_background_progressbar_width = 4;
    public static int CircularProgressBar_cpb_indeterminate_mode = 5;
    public static int CircularProgressBar_cpb_progress = 6;
    public static int CircularProgressBar_cpb_progress_direction = 7;
    public static int CircularProgressBar_cpb_progress_max = 8;
    public static int CircularProgressBar_cpb_progressbar_color = 9;
    public static int CircularProgressBar_cpb_progressbar_color_direction = 10;
    public static int CircularProgressBar_cpb_progressbar_color_end = 11;
    public static int CircularProgressBar_cpb_progressbar_color_start = 12;
    public static int CircularProgressBar_cpb_progressbar_width = 13;
    public static int CircularProgressBar_cpb_round_border = 14;
    public static int CircularProgressBar_cpb_start_angle = 15;
    /**
     * CircularProgressShapeBar indices 0 to 19 cover its 20 values. Its four percent entries at 6
     * to 9 push progress to 10, while CircularProgressBar's progress is 6, so a constant must only
     * be used with its own group's array.
     */
    public static int CircularProgressShapeBar_cpsb_background_progressbar_color;
    public static int CircularProgressShapeBar_cpsb_background_progressbar_color_direction = 1;
    public static int CircularProgressShapeBar_cpsb_background_progressbar_color_end = 2;
    public static int CircularProgressShapeBar_cpsb_background_progressbar_color_start = 3;
    public static int CircularProgressShapeBar_cpsb_background_progressbar_width = 4;
    public static int CircularProgressShapeBar_cpsb_indeterminate_mode = 5;
    public static int CircularProgressShapeBar_cpsb_percent_shape = 6;
    public static int CircularProgressShapeBar_cpsb_percent_shape_enabled = 7;
    public static int CircularProgressShapeBar_cpsb_percent_shape_size = 8;
    public static int CircularProgressShapeBar_cpsb_percent_text_view_id = 9;
    public static int CircularProgressShapeBar_cpsb_progress = 10;
    public static int CircularProgressShapeBar_cpsb_progress_direction = 11;
    public static int CircularProgressShapeBar_cpsb_progress_max = 12;
    public static int CircularProgressShapeBar_cpsb_progressbar_color = 13;
    public static int CircularProgressShapeBar_cpsb_progressbar_color_direction = 14;
    public static int CircularProgressShapeBar_cpsb_progressbar_color_end = 15;
    public static int CircularProgressShapeBar_cpsb_progressbar_color_start = 16;
    public static int CircularProgressShapeBar_cpsb_progressbar_width = 17;
    public static int CircularProgressShapeBar_cpsb_round_border = 18;
    public static int CircularProgressShapeBar_cpsb_start_angle = 19;
    /**
     * DonutProgress indices 0 to 18 cover its 19 values.
     */
    public static int DonutProgress_donut_background_color;
    public static int DonutProgress_donut_circle_starting_degree = 1;
    public static int DonutProgress_donut_clockWise = 2;
    public static int DonutProgress_donut_finished_color = 3;
    public static int DonutProgress_donut_finished_stroke_width = 4;
    public static int DonutProgress_donut_inner_bottom_text = 5;
    public static int DonutProgress_donut_inner_bottom_text_color = 6;
    public static int DonutProgress_donut_inner_bottom_text_size = 7;
    public static int DonutProgress_donut_inner_drawable = 8;
    public static int DonutProgress_donut_max = 9;
    public static int DonutProgress_donut_prefix_text = 10;
    public static int DonutProgress_donut_progress = 11;
    public static int DonutProgress_donut_show_text = 12;
    public static int DonutProgress_donut_suffix_text = 13;
    public static int DonutProgress_donut_text = 14;
    public static int DonutProgress_donut_text_color = 15;
    public static int DonutProgress_donut_text_size = 16;
    public static int DonutProgress_donut_unfinished_color = 17;
    public static int DonutProgress_donut_unfinished_stroke_width = 18;
    /**
     * ProgressButton indices 0 to 9 cover its ten values.
     */
    public static int ProgressButton_dora_autoReset;
    public static int ProgressButton_dora_backgroundColor = 1;
    public static int ProgressButton_dora_borderColor = 2;
    public static int ProgressButton_dora_borderWidth = 3;
    public static int ProgressButton_dora_cornerRadius = 4;
    public static int ProgressButton_dora_finishedText = 5;
    public static int ProgressButton_dora_hoverColor = 6;
    public static int ProgressButton_dora_hoverTextColor = 7;
    public static int ProgressButton_dora_pausedText = 8;
    public static int ProgressButton_dora_showBorder = 9;
    /**
     * ReadMoreTextView indices 0 to 2 cover its three values.
     */
    public static int ReadMoreTextView_readMoreColor;
    public static int ReadMoreTextView_readMoreMaxLine = 1;
    public static int ReadMoreTextView_readMoreText = 2;
    /**
     * Themes indices 0 to 2 select the three values of the Themes array.
     */
    public static int Themes_arcProgressStyle;
    public static int Themes_circleProgressStyle = 1;
    public static int Themes_donutProgressStyle = 2;
    /**
     * 14 values, one per index 0 to 13, each one greater than the one before.
     */
    public static int[] ArcProgress = {2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734,
            2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742};
    /**
     * 13 values for indices 0 to 12; an index of 13 or more throws ArrayIndexOutOfBoundsException.
     */
    public static int[] BaseRatingBar = {2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948,
            2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955};
    /**
     * Eight values, rising by one, for indices 0 to 7.
     */
    public static int[] CircleProgress = {2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907,
            2130968908, 2130968909};
    /**
     * 16 values for indices 0 to 15, rising by one, continuing directly into the
     * CircularProgressShapeBar values.
     */
    public static int[] CircularProgressBar = {2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066,
            2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075,
            2130969076};
    /**
     * 20 values for indices 0 to 19; elements can be overwritten by any caller because the array
     * itself is public and mutable.
     */
    public static int[] CircularProgressShapeBar = {2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
            2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
            2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096};
    /**
     * 19 values for indices 0 to 18, rising by one.
     */
    public static int[] DonutProgress = {2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
            2130969167, 2130969168, 2130969169, 2130969170};
    /**
     * Ten values for indices 0 to 9, continuing directly from the last DonutProgress value.
     */
    public static int[] ProgressButton = {2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
            2130969177, 2130969178, 2130969179, 2130969180};
    /**
     * Three consecutive values for indices 0 to 2.
     */
    public static int[] ReadMoreTextView = {2130969818, 2130969819, 2130969820};
    /**
     * Unlike the other arrays, these three values are not consecutive.
     */
    public static int[] Themes = {2130968728, 2130968900, 2130969151};

    /**
     * Private and empty, so the class can only be used through its static fields.
     */
    private ProgressStyleables() {
    }
}
