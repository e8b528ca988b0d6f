package braveza.net.catalogs.minerals.model;

/**
 * The exam result of one sign, a row of the exam_results table.
 */
public class ExamResult {

	public Long id;
	public int results;

	public ExamResult(Long id, int results)
	{
		this.id = id;
		this.results = results;
	}
}
