/**
 * Scrambles bytes by XOR with pseudorandom offsets and position swaps, and reverses that scramble,
 * using four 16-bit streams seeded from a key string and the clock. Encoder and decoder need the
 * same key, seed and ten-minute bucket, and fresh instances, since each draw advances the shared
 * state.
 */
public class frand {

    private int[] rndnum = null;
    
    frand(String s, long seed){
        int rndseed;
        int slen = s.length();
        // seed changes every ten minutes
        rndseed = (int)(((System.currentTimeMillis()+seed)/600000)&0xffff);
        rndnum  = new int[4];
        for(int j=0; j<4; j++){
            rndnum[j] = rndseed * (j+1);
        }
        for(int i=0; i<slen; i++) {
            rndnum[i%4] += s.charAt(i)+i*109;
        }
    }

    public int irnd(int what, int mod) {
        // Index 5 advances stream 1; the masked state is non-negative, so the result lies in
        // 0..mod-1.
        int n = what % 4;
        rndnum[n] = (25173 * rndnum[n] + 13849)&0xffff;
        return(rndnum[n] % mod);
    }

    public String encrypt(String str){
        byte[] strbytes;
        String hexstr = "";
        int slen;
        slen = str.getBytes().length;
        strbytes = str.getBytes();
        encrypt(strbytes, slen);
        String hex="0123456789ABCDEF";
        int c;
        for(int i=0; i<slen; i++) {
            c=(strbytes[i]>>4)&0xF;
            hexstr += hex.charAt(c);
            c=strbytes[i]&0xF;
            hexstr += hex.charAt(c);
        }
        return hexstr;
    }

    public void encrypt(byte strbytes[], int slen){
        int irv;
        byte t;
        for(int i=slen-1; i>=0; i--) {
            irv = irnd(i, slen);
            t = (byte)(strbytes[i] ^ irv);
            strbytes[i] = (byte)(strbytes[irv] ^ irv);
            strbytes[irv] = t;
        }
    }


    public void decrypt(byte dec_bytes[], int len){
        short irv;
        // Offsets are drawn in encrypt's order, then applied from position 0 upward, which undoes
        // the swaps in reverse.
        short[] irvs = new short[len+1];
        for(int i=len-1; i>=0; i--) {
            irvs[i]= (short)irnd(i, len);
        }
        byte tt;
        for(int i=0; i<len; i++) {
            irv = irvs[i];
            tt = (byte)(dec_bytes[i] ^ irv);
            dec_bytes[i] = (byte)(dec_bytes[irv] ^ irv);
            dec_bytes[irv] = tt;
        }
    }
}
