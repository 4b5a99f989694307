/*
 * Wraps the header's earlier renderer: each header cell is first drawn by it, and only the cell
 * whose view column equals TalteLio.sortColumnTableIndex is changed. That cell gets a bold copy of
 * the header font and a "Sorted by" tooltip on the whole header. If it is a JLabel, its text gets
 * two blanks and '^' when TalteLio.sortAscending is true, or 'v' when it is false.
 */
package taltelio;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

// Marks the sort column header in bold with a direction arrow.
class HeaderCellRenderer extends DefaultTableCellRenderer {
	private final TableCellRenderer headerRenderer;
	private final JTableHeader header;
	private final TalteLio res;
	
	HeaderCellRenderer(TalteLio res, TableCellRenderer defaultRenderer,
			JTableHeader header) {
		this.res = res;
		headerRenderer = defaultRenderer;
		this.header = header;
	}

	public Component
		getTableCellRendererComponent(JTable table, Object value,
						boolean isSelected, boolean hasFocus, int row,
						int column) {
		Component renderer =
			headerRenderer
				.getTableCellRendererComponent(
					table,
					value,
					isSelected,
					hasFocus,
					row,
					column);
		Font f = header.getFont().deriveFont(Font.BOLD);
		// Compares view indices, as the column parameter is one, so the mark stays on the header
		// shown at that position even where the view order differs from the model's.
		if (column == TalteLio.sortColumnTableIndex) {
			renderer.setFont(f);
			header.setToolTipText("Sorted by " + value.toString());
			if (renderer instanceof JLabel) {
				JLabel label = (JLabel) renderer;
				if (TalteLio.sortAscending)
					label.setText(value.toString() + "  " + '^');
				else
					label.setText(value.toString() + "  " + 'v');
			}
		}
		return renderer;
	}

}
