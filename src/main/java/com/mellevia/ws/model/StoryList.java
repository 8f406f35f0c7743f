/*
 * Holds one page of story results: the paging counts, the time taken and the result list, each
 * behind a plain setter and getter. ResultEntity holds one story's fields the same way. Nothing
 * checks the counts against each other or against the size of the list.
 */
package com.mellevia.ws.model;

import java.util.List;

public class StoryList {
	/**
	 * pageNo, pageSize, totalPage and totalResults start at 0 and are not derived from one
	 * another; for example, totalPage is not computed from totalResults and pageSize.
	 */
	private int pageNo;
	private int pageSize;
	private int totalPage;
	private int totalResults;
	private int tookInMillis;
	
	private List<ResultEntity> result;

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}

	public void setTookInMillis(int tookInMillis) {
		this.tookInMillis = tookInMillis;
	}

	public void setResult(List<ResultEntity> result) {
		this.result = result;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public int getTotalResults() {
		return totalResults;
	}

	public int getTookInMillis() {
		return tookInMillis;
	}

	public List<ResultEntity> getResult() {
		return result;
	}

	/**
	 * Being static, it can be created without a StoryList instance.
	 */
	public static class ResultEntity {
		private String id;
		private String name;
		private String mainImage;
		private String summary;
		private boolean recommended;
		private boolean enabled;
		/**
		 * createDate stays a string and is never parsed here; displayOrder defaults to 0, and
		 * nothing in this class sorts by it.
		 */
		private String createDate;
		private int displayOrder;

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setMainImage(String mainImage) {
			this.mainImage = mainImage;
		}

		public void setSummary(String summary) {
			this.summary = summary;
		}

		public void setRecommended(boolean recommended) {
			this.recommended = recommended;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}

		public void setDisplayOrder(int displayOrder) {
			this.displayOrder = displayOrder;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getMainImage() {
			return mainImage;
		}

		public String getSummary() {
			return summary;
		}

		public boolean getRecommended() {
			return recommended;
		}

		public boolean getEnabled() {
			return enabled;
		}

		public String getCreateDate() {
			return createDate;
		}

		public int getDisplayOrder() {
			return displayOrder;
		}
	}
}
