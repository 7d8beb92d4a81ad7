package com.sollera.completenurserybook;

public class Helper {

	/**
	 * generates a general comment to be shown after receiving the result
	 * (Percentage of correct answers)
	 * 
	 * @param answerCorrectCount
	 *            : number of correct answers
	 * @param finalCount
	 *            : total number of questions
	 * @param gameMode
	 *            : game mode
	 */
	public static String getResultComment(int answerCorrectCount,
			int finalCount, int gameMode) {
		// Both branches always assign comm, so null is never returned.
		String comm = null;
		switch (gameMode) {
		// Mode 3 changes only the top and bottom messages; the bands are identical.
		case 3:
		
			int percentage = calculatePercentage(answerCorrectCount, finalCount);
			// The test is strictly above 90: 9 of 10 gives 90 and falls into the 80 band.
			if (percentage > 90) {
				comm = "You downloaded the Intersect!";
			} else if (percentage >= 80) {
				comm = "Nicely Done!";
			} else if (percentage >= 60) {
				comm = "Not too bad..";
			} else if (percentage >= 40) {
				comm = "Well, don't give up..";
			}else {
				comm = "Very Bad .."+ "Try Again..";
			}
			break;

		default:
			int percentage1 = calculatePercentage(answerCorrectCount, finalCount);
			if (percentage1 > 90) {
				comm = "Excellent!";
			} else if (percentage1 >= 80) {
				comm = "Nicely Done!";
			} else if (percentage1 >= 60) {
				comm = "Not too bad..";
			} else if (percentage1 >= 40) {
				comm = "Well, don't give up..";
			} else {
				comm = "Not Good .."+ "Try Again..";
			}
			break;
		}
		return comm;
	}

	/**
	 * Calculates the percentage of correct answers
	 */
	private static int calculatePercentage(int count, int finalCount) {
		// The doubles avoid integer division, then the cast truncates: 2 of 3 gives 66.66…,
		// returned as 66.
		double frac = (double) count / finalCount;
		return (int) (frac * 100);
	}
}
