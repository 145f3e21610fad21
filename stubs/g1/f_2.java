// Stand-in for the graphics engine's static access point: the backend (h1.a_2) fills these fields.
package g1;

public class f_2 {
    public static e_2 b;
    public static d_2 d;
    public static c_2 e;
    public static h_2 h;
}
