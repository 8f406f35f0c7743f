/*
 * Console sample of float parsing and double arithmetic.
 */
package com.mellevia.ws.test;

/**
 * 字符串转浮点类型
 */
public class FloatDemo {

	public static void printSamples(String[] args) {
		String s = "34.00";
		float f = Float.parseFloat(s);
        System.out.println(f);
        
        double d = 0.1;
        System.out.println(d*2);
	}
	
	/**
	 * Returns the first i in 1..2 with 60 - 50*i <= 0. i=1 gives 10 and i=2 gives -40, so the
	 * result is 2.
	 */
	private static int computeStep(){
		int start = 60;
		int num = 2;
		int i = 0;
		int step = 0;
		while(i++ < num ){
			if((start-(i*50)) <= 0){
				step = i;
				break;
			}
		}
		return step;
	}
}
