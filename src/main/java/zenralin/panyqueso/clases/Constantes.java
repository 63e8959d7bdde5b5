/*
 * Shared constants for the app: keys under which settings such as field name, address, date and
 * time, chosen teams and crests are stored, keys for the selection criteria, flag strings and two
 * star multipliers. The CONFIGURACION_ keys and the ad and report strings are final; the KEY_
 * strings, position names, analytics code, coachmark key and multipliers are plain static fields,
 * so any code can reassign them at runtime.
 */
package zenralin.panyqueso.clases;

public class Constantes {
	
	public static final String COD_APPNAME="PANYQUESO";
	
    public static final String ADSMOB_ID_INTERSTITIALAD="YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String ADSMOB_ID_BANNER="YOUR_ADMOB_BANNER_ID";
    /**
     * Five report field names packed into one string and separated by '|' characters.
     */
    public static final String ACRA_PARAMETROS="APP_VERSION_CODE|APP_VERSION_NAME|ANDROID_VERSION|PHONE_MODEL|STACK_TRACE";
    
    public static final String CONFIGURACION_NOMBRECANCHA = "CONFIGURACION_NOMBRECANCHA";
	public static final String CONFIGURACION_DIRECCION = "CONFIGURACION_DIRECCION";
	public static final String CONFIGURACION_FECHAHORA = "CONFIGURACION_FECHAHORA";
	public static final String CONFIGURACION_SELECCION_EQ1 = "CONFIGURACION_SELECCION_EQ1";
	public static final String CONFIGURACION_SELECCION_EQ2 = "CONFIGURACION_SELECCION_EQ2";
	public static final String CONFIGURACION_SELECCION_ESCUDO1 = "CONFIGURACION_SELECCION_ESCUDO1";
	public static final String CONFIGURACION_SELECCION_ESCUDO2 = "CONFIGURACION_SELECCION_ESCUDO2";
	
	public static String KEY_SELECCION_PORFISICO = "KEY_SELECCION_PORFISICO";
	public static String KEY_SELECCION_PORPARTICIPACION = "KEY_SELECCION_PORPARTICIPACION";
	public static String KEY_SELECCION_PORPOSICION = "KEY_SELECCION_PORPOSICION";
	public static String KEY_SELECCION_PORCUALIDAD = "KEY_SELECCION_PORCUALIDAD"; 
	
	/**
	 * Checked and unchecked selection states are kept as the text "true" and "false", so they are
	 * compared as strings rather than as booleans.
	 */
	public static String KEY_CHECK_SELECCION="true";
	public static String KEY_NO_CHECK_SELECCION="false";
	
	/**
	 * The guided-help flag is the text "SI".
	 */
	public static String KEY_AYUDAGUIADA="SI";
	
	public static String VOLANTE="VOLANTE";
	public static String DEFENSOR="DEFENSOR";
	
	public static String ANALYTICS_CODE = "YOUR_ANALYTICS_ID";
	
	public static String KEY_SELECCION_ESTRELLA_CALIDAD = "KEY_SELECCION_ESTRELLA_CALIDAD";
	public static String KEY_SELECCION_ESTRELLA_FISICO = "KEY_SELECCION_ESTRELLA_FISICO";
	
	//PARA DETERMINAR EL MULTIPLO ENTRE REFERENCIA Y ESTRELLA.
	public static int MULTIPLO_ESTRELLA_CALIDAD = 4;
	/**
	 * Quality uses a factor of 4 and physical a factor of 5.
	 */
	public static int MULTIPLO_ESTRELLA_FISICO = 5;
	
	public static String COACHMARK_CONFIGURACION = "COACHMARK_CONFIGURACION";
	
	

}
