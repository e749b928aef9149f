package picture.editor.pretty.king;

/** Short names of the view ids that the screens look up; each is an alias of an R.id. */
public final class ViewIds {
    public static final int BACK_BUTTON = R.id.qib_back;
    public static final int SAVE_BUTTON = R.id.qib_save;
    public static final int BANNER_LAYOUT = R.id.bannerView;
    public static final int FL_BANNER = R.id.fl_banner;
    public static final int FL_FRAME = R.id.fl_frame;
    public static final int FL_GRAFFITI = R.id.fl_graffiti;
    public static final int FRAME_VIEW = R.id.frame_view;
    public static final int IV_IMAGE = R.id.iv_image;
    public static final int MAGIC_IMAGE = R.id.magic_image;
    public static final int QIB_BACK = R.id.qib_back;
    public static final int QIB_ERASER = R.id.qib_eraser;
    public static final int QIB_PEN = R.id.qib_pen;
    public static final int QIB_REDO = R.id.qib_redo;
    public static final int QIB_SAVE = R.id.qib_save;
    public static final int QIB_UNDO = R.id.qib_undo;
    public static final int RECYCLER_COLOR = R.id.recycler_color;
    public static final int RECYCLER_FILTER = R.id.recycler_filter;
    public static final int RECYCLER_FRAME = R.id.recycler_frame;
    public static final int SB_SIZE = R.id.sb_size;
    public static final int homeTool1 = R.id.qib_filter;
    public static final int homeTool2 = R.id.qib_graffiti;
    public static final int homeTool3 = R.id.qib_frame;
    public static final int homeTool4 = R.id.qib_param;
    public static final int homeTool5 = R.id.qib_superpose;
    public static final int homeTool6 = R.id.qib_text;
    public static final int homeTool7 = R.id.qib_rotate;
    public static final int homeTool8 = R.id.qib_mosaic;
    public static final int topBar = R.id.topbar;
    public static final int bannerView = R.id.bannerView;
    public static final int cl_text_input = R.id.cl_text_input;
    public static final int crop_image = R.id.crop_image;
    public static final int et_content = R.id.et_content;
    public static final int fl_ad = R.id.fl_ad;
    public static final int fl_banner = R.id.fl_banner;
    public static final int fl_mosaic = R.id.fl_mosaic;
    public static final int fl_superpose = R.id.fl_superpose;
    public static final int fl_text = R.id.fl_text;
    public static final int iv_image = R.id.iv_image;
    public static final int iv_superpose = R.id.iv_superpose;
    public static final int loadingView = R.id.loadingView;
    public static final int pager = R.id.pager;
    public static final int qib_add = R.id.qib_add;
    public static final int qib_back = R.id.qib_back;
    public static final int qib_redo = R.id.qib_redo;
    public static final int qib_rotate = R.id.qib_rotate;
    public static final int qib_rotate_left = R.id.qib_rotate_left;
    public static final int qib_save = R.id.qib_save;
    public static final int qib_text_cancel = R.id.qib_text_cancel;
    public static final int qib_text_confirm = R.id.qib_text_confirm;
    public static final int qib_text_edit = R.id.qib_text_edit;
    public static final int qib_text_keyboard = R.id.qib_text_keyboard;
    public static final int qib_text_pen = R.id.qib_text_pen;
    public static final int qib_text_typeface = R.id.qib_text_typeface;
    public static final int qib_undo = R.id.qib_undo;
    public static final int qtv_change_img = R.id.qtv_change_img;
    public static final int recycler_color = R.id.recycler_color;
    public static final int recycler_superpose = R.id.recycler_superpose;
    public static final int recycler_typeface = R.id.recycler_typeface;
    public static final int recycler_work = R.id.recycler_work;
    public static final int rg_crop = R.id.rg_crop;
    public static final int rg_mosaic = R.id.rg_mosaic;
    public static final int sb_alpha = R.id.sb_alpha;
    public static final int sticker_view = R.id.sticker_view;
    public static final int tab1 = R.id.tab1;
    public static final int tab2 = R.id.tab2;
    public static final int tab3 = R.id.tab3;
    public static final int tvAppVersion = R.id.tvAppVersion;
    public static final int tv_alpha = R.id.tv_alpha;

    private ViewIds() {
    }
}
