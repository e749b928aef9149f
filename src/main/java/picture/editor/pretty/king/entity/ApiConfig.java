package picture.editor.pretty.king.entity;

public class ApiConfig {
    public final  static String baseUrl = "http://203.0.113.10/m/";

    public final  static String queryConfigByKey = "api/queryConfigByKey";

    public static final String getPolicy = "api/getPolicy";
}
